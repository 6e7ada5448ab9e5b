// Part of the Minecraft/Forge stand-in: shared block-state property constants.
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.Direction;

/**
 * Only a few of the shared properties that Minecraft's BlockStateProperties defines are present
 * here; the rest are absent.
 */
public class BlockStateProperties {
    public static final BooleanProperty field_208188_o = BooleanProperty.func_177716_a("inverted"); // INVERTED
    public static final BooleanProperty field_208191_r = BooleanProperty.func_177716_a("locked"); // LOCKED
    public static final BooleanProperty field_208194_u = BooleanProperty.func_177716_a("powered"); // POWERED
    public static final BooleanProperty field_208198_y = BooleanProperty.func_177716_a("waterlogged"); // WATERLOGGED
    public static final DirectionProperty field_208155_H = DirectionProperty.func_196962_a("facing", Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN); // FACING
    public static final DirectionProperty field_208156_I = DirectionProperty.func_177712_a("facing", d -> d != Direction.UP); // FACING_EXCEPT_UP
    public static final DirectionProperty field_208157_J = DirectionProperty.func_177712_a("facing", Direction.Plane.HORIZONTAL); // HORIZONTAL_FACING
    public static final EnumProperty<AttachFace> field_208158_K = EnumProperty.func_177709_a("face", AttachFace.class); // FACE
    public static final IntegerProperty field_208126_aa = IntegerProperty.func_177719_a("delay", 1, 4); // DELAY_1_4
    public static final IntegerProperty field_208130_ae = IntegerProperty.func_177719_a("level", 0, 15); // LEVEL_0_15
    public static final IntegerProperty field_208133_ah = IntegerProperty.func_177719_a("moisture", 0, 7); // MOISTURE_0_7
    public static final IntegerProperty field_208134_ai = IntegerProperty.func_177719_a("note", 0, 24); // NOTE_0_24
    public static final IntegerProperty field_208168_U = IntegerProperty.func_177719_a("age", 0, 3); // AGE_0_3
    public static final IntegerProperty field_208170_W = IntegerProperty.func_177719_a("age", 0, 7); // AGE_0_7
    public static final IntegerProperty field_226896_ao_ = IntegerProperty.func_177719_a("honey_level", 0, 5); // HONEY_LEVEL
    public static final EnumProperty<ComparatorMode> field_208141_ap = EnumProperty.func_177709_a("mode", ComparatorMode.class); // COMPARATOR_MODE
}
