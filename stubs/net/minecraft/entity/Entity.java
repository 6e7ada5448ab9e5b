// Part of the Minecraft/Forge stand-in: base of every entity (position, motion, block collision, fire, NBT, removal).
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private static final double EPS = 1.0E-7D;

    private final EntityType<?> type;
    private int entityId = NEXT_ID.incrementAndGet();
    protected UUID entityUniqueID;
    public World field_70170_p; // world
    public final Random field_70146_Z = new Random(); // rand
    private double posX, posY, posZ;
    public double field_70169_q, field_70167_r, field_70166_s; // prevPosX/Y/Z
    public double field_70142_S, field_70137_T, field_70136_U; // lastTickPosX/Y/Z
    private Vector3d motion = new Vector3d(0, 0, 0);
    public float field_70177_z, field_70125_A; // rotationYaw, rotationPitch
    public float field_70126_B, field_70127_C; // prevRotationYaw, prevRotationPitch
    public boolean field_70122_E; // onGround
    public boolean field_70123_F, field_70124_G; // collidedHorizontally, collidedVertically
    public boolean field_70128_L; // removed
    public int field_70176_ah, field_70162_ai, field_70164_aj; // chunkCoordX/Y/Z
    public int field_70173_aa; // ticksExisted
    public float field_70143_R; // fallDistance
    private int fire;
    private boolean noGravity;
    private boolean silent;
    private boolean invulnerable;
    @Nullable
    private ITextComponent customName;
    private boolean customNameVisible;
    private CompoundNBT persistentData;

    public Entity(EntityType<?> entityTypeIn, World worldIn) {
        this.type = entityTypeIn;
        this.field_70170_p = worldIn;
        // These are plain random bits; vanilla builds the UUID from the same Random but sets the
        // version-4 and variant bits.
        this.entityUniqueID = new UUID(field_70146_Z.nextLong(), field_70146_Z.nextLong());
        this.func_70107_b(0.0D, 0.0D, 0.0D);
    }

    public EntityType<?> func_200600_R() { // getType
        return type;
    }

    public int func_145782_y() { // getEntityId
        return entityId;
    }

    public void func_145769_d(int id) { // setEntityId
        this.entityId = id;
    }

    public UUID func_110124_au() { // getUniqueID
        return entityUniqueID;
    }

    // ---- position and motion ----

    public double func_226277_ct_() { // getPosX
        return posX;
    }

    public double func_226278_cu_() { // getPosY
        return posY;
    }

    public double func_226281_cx_() { // getPosZ
        return posZ;
    }

    public double func_226280_cw_() { // getPosYEye
        return posY + func_70047_e();
    }

    public Vector3d func_213303_ch() { // getPositionVec
        return new Vector3d(posX, posY, posZ);
    }

    public BlockPos func_233580_cy_() { // getPosition
        return new BlockPos(posX, posY, posZ);
    }

    public void func_226288_n_(double x, double y, double z) { // setRawPosition
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.field_70176_ah = (int) Math.floor(x) >> 4;
        this.field_70162_ai = (int) Math.floor(y) >> 4;
        this.field_70164_aj = (int) Math.floor(z) >> 4;
    }

    public void func_70107_b(double x, double y, double z) { // setPosition
        func_226288_n_(x, y, z);
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) { // setLocationAndAngles
        func_70107_b(x, y, z);
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
        this.field_70177_z = this.field_70126_B = yaw;
        this.field_70125_A = this.field_70127_C = pitch;
    }

    public Vector3d func_213322_ci() { // getMotion
        return motion;
    }

    public void func_213317_d(Vector3d motionIn) { // setMotion
        this.motion = motionIn;
    }

    public void func_213293_j(double x, double y, double z) { // setMotion
        this.motion = new Vector3d(x, y, z);
    }

    public void func_70024_g(double x, double y, double z) { // addVelocity
        this.motion = this.motion.func_72441_c(x, y, z);
    }

    public float func_213311_cf() { // getWidth
        return type.width;
    }

    public float func_213302_cg() { // getHeight
        return type.height;
    }

    public float func_70047_e() { // getEyeHeight
        return type.height * 0.85F;
    }

    public AxisAlignedBB func_174813_aQ() { // getBoundingBox
        double w = func_213311_cf() / 2.0D;
        return new AxisAlignedBB(posX - w, posY, posZ - w, posX + w, posY + func_213302_cg(), posZ + w);
    }

    public double func_70092_e(double x, double y, double z) { // getDistanceSq
        double dx = posX - x, dy = posY - y, dz = posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity other) { // getDistanceSq
        return func_70092_e(other.posX, other.posY, other.posZ);
    }

    public float func_70032_d(Entity other) { // getDistance
        return (float) Math.sqrt(func_70068_e(other));
    }

    public boolean func_189652_ae() { // hasNoGravity
        return noGravity;
    }

    public void func_189654_d(boolean noGravityIn) { // setNoGravity
        this.noGravity = noGravityIn;
    }

    /** Moves by the given offset, stopped by solid blocks; sets onGround and the collided flags. */
    public void func_213315_a(MoverType typeIn, Vector3d pos) { // move
        // Each solid block counts as a full cube and other entities never block movement; vanilla
        // collides with block collision shapes and with collidable entity boxes, and can step up
        // ledges.
        double dx = pos.field_72450_a, dy = pos.field_72448_b, dz = pos.field_72449_c;
        double halfW = func_213311_cf() / 2.0D, h = func_213302_cg();
        double minX = posX - halfW, minY = posY, minZ = posZ - halfW;
        double maxX = posX + halfW, maxY = posY + h, maxZ = posZ + halfW;
        boolean hitX = false, hitY = false, hitZ = false;
        double moved = Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz)));
        int steps = (int) Math.min(4096, Math.max(1, Math.ceil(moved)));
        double sx = dx / steps, sy = dy / steps, sz = dz / steps;
        double totalY = 0;
        for (int i = 0; i < steps; i++) {
            if (!hitY && sy != 0) {
                double a = clipAxis(1, sy, minX, minY, minZ, maxX, maxY, maxZ);
                if (a != sy)
                    hitY = true;
                minY += a;
                maxY += a;
                totalY += a;
            }
            if (!hitX && sx != 0) {
                double a = clipAxis(0, sx, minX, minY, minZ, maxX, maxY, maxZ);
                if (a != sx)
                    hitX = true;
                minX += a;
                maxX += a;
            }
            if (!hitZ && sz != 0) {
                double a = clipAxis(2, sz, minX, minY, minZ, maxX, maxY, maxZ);
                if (a != sz)
                    hitZ = true;
                minZ += a;
                maxZ += a;
            }
            if ((hitX || sx == 0) && (hitY || sy == 0) && (hitZ || sz == 0))
                break;
        }
        func_70107_b((minX + maxX) / 2.0D, minY, (minZ + maxZ) / 2.0D); // from the collided box, as the host does
        this.field_70123_F = hitX || hitZ;
        this.field_70124_G = hitY;
        this.field_70122_E = hitY && dy < 0.0D;
        if (hitX || hitY || hitZ) {
            Vector3d m = func_213322_ci();
            func_213293_j(hitX ? 0.0D : m.field_72450_a, hitY ? 0.0D : m.field_72448_b, hitZ ? 0.0D : m.field_72449_c);
        }
        if (field_70122_E) {
            if (field_70143_R > 0.0F)
                onLanded(field_70143_R);
            field_70143_R = 0.0F;
        } else if (totalY < 0.0D) {
            field_70143_R -= (float) totalY;
        }
    }

    /** Called by move when the entity lands after falling the given distance. */
    void onLanded(float distance) {
    }

    /** How far the box can go along one axis (0 x, 1 y, 2 z) before touching a solid block. */
    private double clipAxis(int axis, double d, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        double[] min = {minX, minY, minZ};
        double[] max = {maxX, maxY, maxZ};
        int[] lo = new int[3], hi = new int[3];
        for (int a = 0; a < 3; a++) {
            if (a == axis) {
                if (d > 0) {
                    lo[a] = (int) Math.floor(max[a] - EPS);
                    hi[a] = (int) Math.floor(max[a] + d);
                } else {
                    lo[a] = (int) Math.floor(min[a] + d);
                    hi[a] = (int) Math.floor(min[a] + EPS);
                }
            } else {
                lo[a] = (int) Math.floor(min[a] + EPS);
                hi[a] = (int) Math.floor(max[a] - EPS);
            }
        }
        double allowed = d;
        for (int x = lo[0]; x <= hi[0]; x++) {
            for (int y = lo[1]; y <= hi[1]; y++) {
                for (int z = lo[2]; z <= hi[2]; z++) {
                    int c = axis == 0 ? x : axis == 1 ? y : z;
                    if (d > 0) {
                        // only blocks wholly ahead of the leading face
                        if (c < max[axis] - EPS || c >= max[axis] + allowed)
                            continue;
                    } else {
                        if (c + 1 > min[axis] + EPS || c + 1 <= min[axis] + allowed)
                            continue;
                    }
                    if (!isSolidAt(x, y, z))
                        continue;
                    allowed = d > 0 ? Math.max(0.0D, c - max[axis]) : Math.min(0.0D, (c + 1) - min[axis]);
                }
            }
        }
        return allowed;
    }

    private boolean isSolidAt(int x, int y, int z) {
        if (field_70170_p == null)
            return false;
        BlockState state = field_70170_p.func_180495_p(new BlockPos(x, y, z));
        return state != null && state.func_200132_m();
    }

    // ---- looking ----

    public Vector3d func_70040_Z() { // getLookVec
        return lookFrom(field_70125_A, field_70177_z);
    }

    public Vector3d func_70676_i(float partialTicks) { // getLook
        float pitch = field_70127_C + (field_70125_A - field_70127_C) * partialTicks;
        float yaw = field_70126_B + (field_70177_z - field_70126_B) * partialTicks;
        return lookFrom(pitch, yaw);
    }

    protected static Vector3d lookFrom(float pitch, float yaw) {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        double horizontal = Math.cos(p);
        return new Vector3d(-Math.sin(y) * horizontal, -Math.sin(p), Math.cos(y) * horizontal);
    }

    // ---- ticking ----

    public void func_70071_h_() { // tick
        func_70030_z();
    }

    public void func_70030_z() { // baseTick
        this.field_70169_q = this.field_70142_S = posX;
        this.field_70167_r = this.field_70137_T = posY;
        this.field_70166_s = this.field_70136_U = posZ;
        this.field_70126_B = field_70177_z;
        this.field_70127_C = field_70125_A;
        if (fire > 0) {
            if (type.immuneToFire) {
                fire = Math.max(0, fire - 4);
            } else {
                if (fire % 20 == 0 && !field_70170_p.func_201670_d())
                    func_70097_a(DamageSource.field_76370_b, 1.0F);
                --fire;
            }
        }
        if (posY < -64.0D)
            func_70076_C();
    }

    protected void func_70076_C() { // outOfWorld
        func_70106_y();
    }

    public void func_70106_y() { // remove
        this.field_70128_L = true;
    }

    public boolean func_70089_S() { // isAlive
        return !field_70128_L;
    }

    // ---- saving ----

    public CompoundNBT func_189511_e(CompoundNBT compound) { // writeWithoutTypeId
        // Only the subclass data is written; vanilla also writes position, motion, rotation, fire,
        // UUID, custom name, flags and Forge data.
        func_213281_b(compound);
        return compound;
    }

    public void func_70020_e(CompoundNBT compound) { // read
        // Only readAdditional runs; vanilla first restores position, motion, rotation, UUID,
        // custom name and flags from the tag.
        func_70037_a(compound);
    }

    protected void func_213281_b(CompoundNBT compound) { // writeAdditional
    }

    protected void func_70037_a(CompoundNBT compound) { // readAdditional
    }

    // ---- fire, damage, interaction ----

    public void func_70015_d(int seconds) { // setFire
        // Vanilla shortens this for living entities according to their fire protection
        // enchantments.
        int ticks = seconds * 20;
        if (fire < ticks)
            fire = ticks;
    }

    public boolean func_70027_ad() { // isBurning
        return fire > 0 && !type.immuneToFire;
    }

    public boolean func_180431_b(DamageSource source) { // isInvulnerableTo
        // Vanilla also lets damage from creative-mode players through.
        return invulnerable && source != DamageSource.field_76380_i;
    }

    public void func_184224_h(boolean isInvulnerable) { // setInvulnerable
        this.invulnerable = isInvulnerable;
    }

    public boolean func_70097_a(DamageSource source, float amount) { // attackEntityFrom
        return false;
    }

    public boolean func_180427_aV() { // isImmuneToExplosions
        return false;
    }

    public boolean func_70067_L() { // canBeCollidedWith
        return false;
    }

    public boolean func_70104_M() { // canBePushed
        return false;
    }

    /** A push from a touching entity: both move apart a little. */
    public void func_70108_f(Entity other) { // applyEntityCollision
        // Vanilla skips this when either entity has no-clip or both ride the same entity, and
        // skips each push when that entity is ridden rather than checking canBePushed.
        double dx = other.posX - posX, dz = other.posZ - posZ;
        double max = Math.max(Math.abs(dx), Math.abs(dz));
        if (max >= 0.01D) {
            max = Math.sqrt(max);
            dx /= max;
            dz /= max;
            double f = Math.min(1.0D, 1.0D / max) * 0.05D;
            dx *= f;
            dz *= f;
            if (this.func_70104_M())
                this.func_70024_g(-dx, 0.0D, -dz);
            if (other.func_70104_M())
                other.func_70024_g(dx, 0.0D, dz);
        }
    }

    public boolean func_175149_v() { // isSpectator
        return false;
    }

    // ---- items ----

    @Nullable
    public ItemEntity func_199701_a_(ItemStack stack) { // entityDropItem
        return func_70099_a(stack, 0.0F);
    }

    @Nullable
    public ItemEntity func_70099_a(ItemStack stack, float offsetY) { // entityDropItem
        if (stack == null || stack.func_190926_b() || field_70170_p.func_201670_d())
            return null;
        // Forge also offers the item to the entity's drop capture list, when captured drops are
        // set, instead of adding it to the world.
        ItemEntity item = new ItemEntity(field_70170_p, posX, posY + offsetY, posZ, stack);
        item.func_174869_p();
        field_70170_p.func_217376_c(item);
        return item;
    }

    /** Forge: the stack that pick-block gives for this entity. */
    public ItemStack getPickedResult(RayTraceResult target) {
        // Always empty here; Forge returns a matching item, such as the type's spawn egg, when
        // there is one.
        return ItemStack.field_190927_a;
    }

    public net.minecraft.util.ActionResultType func_184230_a(PlayerEntity player, net.minecraft.util.Hand hand) { // processInitialInteract
        return net.minecraft.util.ActionResultType.PASS;
    }

    // ---- names, sound, flags ----

    public ITextComponent func_200200_C_() { // getName
        return customName != null ? customName : new TranslationTextComponent(type.func_210760_d());
    }

    public ITextComponent func_145748_c_() { // getDisplayName
        // Vanilla adds team formatting and a hover event showing the entity; here it is just the
        // name.
        return func_200200_C_();
    }

    @Nullable
    public ITextComponent func_200201_e() { // getCustomName
        return customName;
    }

    public boolean func_145818_k_() { // hasCustomName
        return customName != null;
    }

    public void func_200203_b(@Nullable ITextComponent name) { // setCustomName
        this.customName = name;
    }

    public void func_174805_g(boolean alwaysRenderNameTag) { // setCustomNameVisible
        this.customNameVisible = alwaysRenderNameTag;
    }

    public boolean func_174833_aM() { // isCustomNameVisible
        return customNameVisible;
    }

    public void func_174810_b(boolean isSilent) { // setSilent
        this.silent = isSilent;
    }

    public SoundCategory func_184176_by() { // getSoundCategory
        return SoundCategory.NEUTRAL;
    }

    public void func_184185_a(SoundEvent soundIn, float volume, float pitch) { // playSound
        if (!silent)
            field_70170_p.func_184148_a((PlayerEntity) null, posX, posY, posZ, soundIn, func_184176_by(), volume, pitch);
    }

    // ---- network, NBT ----

    public IPacket<?> func_213297_N() { // createSpawnPacket
        // Vanilla declares this abstract, so every entity supplies a spawn packet; here it is
        // null.
        return null;
    }

    /** Forge: data kept with the entity for mods. */
    public CompoundNBT getPersistentData() {
        if (persistentData == null)
            persistentData = new CompoundNBT();
        return persistentData;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + func_145782_y() + "](" + posX + ", " + posY + ", " + posZ + ")";
    }
}
