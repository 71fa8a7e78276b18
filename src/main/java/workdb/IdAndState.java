/*
 * Pairs a work id with a WorkInfo state and gives value equality over both.
 */
package workdb;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.WorkInfo;

public final class IdAndState {
    public final String id;
    public final WorkInfo.State state;

    /**
     * Takes the state first and the id second, which is the reverse of the field order.
     */
    public IdAndState(WorkInfo.State state, String id) {
        // Only id is null-checked. hashCode calls state.hashCode(), so hashing needs a non-null
        // state.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdAndState)) {
            return false;
        }
        IdAndState that = (IdAndState) other;
        // The state is compared by identity, which matches equality for enum constants.
        if (Intrinsics.areEqual(this.id, that.id) && this.state == that.state) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.id.hashCode() * 31) + this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ")";
    }
}
