package app.versions;

import V8.u_2;
import V8.v_2;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * A table of version requirements.
 */
public final class RequirementTable {

    /**
     * The requirements in this table.
     */
    final public List<u_2> requirements;

    /**
     * The list is stored as passed, without a copy, so later changes to it show through this
     * table.
     */
    public RequirementTable(List<u_2> requirements) {
        this.requirements = requirements;
    }

    /**
     * Empty table of requirements
     */
    public static final RequirementTable EMPTY = new RequirementTable(EmptyList.INSTANCE);

    public static final RequirementTableBuilder BUILDER = new RequirementTableBuilder();

    public static final class RequirementTableBuilder {

        /**
         * Creates a RequirementTable from the requirements of [table]; EMPTY when there are none.
         * @param table the table to read the requirements from
         */
        public static RequirementTable fromTable(v_2 table) {
            Intrinsics.g(table, "table");
            RequirementTable result;
            // Every empty input returns the one shared EMPTY instance rather than a new table.
            if (table.d.size() == 0) {
                result = EMPTY;
            } else {
                List<u_2> requirements = table.d;
                Intrinsics.b(requirements, "table.requirementList");
                result = new RequirementTable(requirements);
            }
            return result;
        }
    }
}
