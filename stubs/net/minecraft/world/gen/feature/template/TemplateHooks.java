// Part of the Minecraft/Forge stand-in: what template placement does with tile-entity data and entities.
package net.minecraft.world.gen.feature.template;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

final class TemplateHooks {
    private TemplateHooks() {
    }

    // The block's tile entity (if the world made one) reads the template's data, moved to pos.
    static void loadTileEntity(IServerWorld world, BlockPos pos, BlockState state, CompoundNBT nbt) {
        TileEntity te = world.func_175625_s(pos);
        if (te == null) return;
        CompoundNBT data = nbt.func_74737_b();
        data.func_74768_a("x", pos.func_177958_n());
        data.func_74768_a("y", pos.func_177956_o());
        data.func_74768_a("z", pos.func_177952_p());
        te.func_230337_a_(state, data);
    }

    // A new entity of the saved type at the position (other saved data is not applied).
    static void spawnEntity(IServerWorld world, double x, double y, double z, CompoundNBT nbt) {
        String id = nbt.func_74779_i("id");
        if (id.isEmpty()) return;
        EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(id));
        if (type == null) return;
        Entity entity = type.func_200721_a(world.func_201672_e());
        if (entity == null) return;
        entity.func_70107_b(x, y, z);
        world.func_217376_c(entity);
    }
}
