/*
 * Holds the enum block-state property named "structure" for the structure TNT.
 */
package Custom.blocks.state;

import net.minecraft.state.EnumProperty;

public class LTMBlockStateProperties {
    public static final EnumProperty<StructureTNTStructure> STRUCTURE = EnumProperty.func_177709_a("structure", StructureTNTStructure.class);
}
