/*
 * Value type holding six fields: a title, a description, an icon, a route, a category name and a
 * category color stored as a long. equals compares all six fields, hashCode combines them with the
 * multiplier 31 in constructor order, and toString prints the color in hexadecimal.
 */
package app.debug.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class DebugTableItem {
    public final String category;
    public final long categoryColor;
    public final String description;
    public final ImageVector icon;
    public final String route;
    public final String title;

    public DebugTableItem(String title, String description, ImageVector icon, String route, String category, long categoryColor) {
        // title, description and category go through the parameter check; icon and route are
        // stored without one.
        Checks.checkParameter(title, "title");
        Checks.checkParameter(description, "description");
        Checks.checkParameter(category, "category");
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.route = route;
        this.category = category;
        this.categoryColor = categoryColor;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebugTableItem)) {
            return false;
        }
        DebugTableItem debugTableItem = (DebugTableItem) other;
        // Short-circuits on the first differing field; categoryColor is compared as a raw long.
        if (!Checks.areEqual((Object) this.title, (Object) debugTableItem.title) || !Checks.areEqual((Object) this.description, (Object) debugTableItem.description) || !Checks.areEqual((Object) this.icon, (Object) debugTableItem.icon) || !Checks.areEqual((Object) this.route, (Object) debugTableItem.route) || !Checks.areEqual((Object) this.category, (Object) debugTableItem.category) || this.categoryColor != debugTableItem.categoryColor) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Expands to ((((title*31 + description)*31 + icon)*31 + route)*31 + category)*31 +
        // Long.hashCode(categoryColor), with int arithmetic wrapping on overflow. Long.hashCode
        // XORs the high and low 32 bits.
        return Long.hashCode(this.categoryColor) + 31 * (this.category.hashCode() + 31 * (this.route.hashCode() + (this.icon.hashCode() + 31 * (this.description.hashCode() + this.title.hashCode() * 31)) * 31));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DebugTableItem(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", route=");
        sb.append(this.route);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", categoryColor=");
        // Long.toHexString gives lowercase digits with no prefix and treats the value as unsigned,
        // so 255 prints ff and -1 prints sixteen f characters.
        sb.append(Long.toHexString(this.categoryColor));
        sb.append(')');
        return sb.toString();
    }
}
