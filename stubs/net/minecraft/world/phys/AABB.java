// Minecraft stand-in.
package net.minecraft.world.phys;

import java.util.List;

import net.minecraft.core.BlockPos;

public class AABB {

    public final double f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_;

    /**
     * The corners are kept as given, while Minecraft's sorts each axis so that min never exceeds
     * max.
     */
    public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        f_82288_ = minX;
        f_82289_ = minY;
        f_82290_ = minZ;
        f_82291_ = maxX;
        f_82292_ = maxY;
        f_82293_ = maxZ;
    }

    public AABB(BlockPos p) { this(p.x(), p.y(), p.z(), p.x() + 1, p.y() + 1, p.z() + 1); }
    public Vec3 m_82399_() { return new Vec3((f_82288_ + f_82291_) / 2, (f_82289_ + f_82292_) / 2, (f_82290_ + f_82293_) / 2); }

    public AABB m_82367_(AABB o) {
        return new AABB(Math.min(f_82288_, o.f_82288_), Math.min(f_82289_, o.f_82289_), Math.min(f_82290_, o.f_82290_),
                Math.max(f_82291_, o.f_82291_), Math.max(f_82292_, o.f_82292_), Math.max(f_82293_, o.f_82293_));
    }

    public AABB m_82400_(double d) { return new AABB(f_82288_ - d, f_82289_ - d, f_82290_ - d, f_82291_ + d, f_82292_ + d, f_82293_ + d); }

    public AABB m_82338_(BlockPos p) {
        return new AABB(f_82288_ + p.x(), f_82289_ + p.y(), f_82290_ + p.z(), f_82291_ + p.x(), f_82292_ + p.y(), f_82293_ + p.z());
    }

    private List<Double> bounds() { return List.of(f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_); }

    @Override
    public boolean equals(Object other) { return other instanceof AABB box && bounds().equals(box.bounds()); }

    @Override
    public int hashCode() { return bounds().hashCode(); }
}
