/*
 * Names a work spec together with a generation number. Two instances are equal only when both the
 * id and the generation match, and hashCode and toString use the same two fields.
 */
package workdb;

import kotlin.jvm.internal.Intrinsics;


public final class WorkGenerationalId {
    public final int generation;
    public final String workSpecId;

    /**
     * Takes workSpecId first and generation second, and rejects a null workSpecId.
     */
    public WorkGenerationalId(String workSpecId, int generation) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId that = (WorkGenerationalId) other;
        if (!Intrinsics.areEqual(this.workSpecId, that.workSpecId) || this.generation != that.generation) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, id "a" with generation 2 gives 97 * 31 + 2 = 3009.
        return (this.workSpecId.hashCode() * 31) + Integer.hashCode(this.generation);
    }

    @Override
    public final String toString() {
        // For example, that pair prints as WorkGenerationalId(workSpecId=a, generation=2).
        return new StringBuilder("WorkGenerationalId(workSpecId=").append(this.workSpecId).append(", generation=").append(this.generation).append(')').toString();
    }
}
