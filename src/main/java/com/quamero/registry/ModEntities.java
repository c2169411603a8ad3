/*
 * Declares the hunter entity type in a deferred register under the quamero namespace. The type is
 * only built when that register fires during registration.
 */
package com.quamero.registry;

import com.quamero.entity.QuameRoEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "quamero");

    public static final RegistryObject<EntityType<QuameRoEntity>> DUO_HUNTER =
        ENTITY_TYPES.register("duo_hunter", () -> EntityType.Builder
            .m_20704_(QuameRoEntity::new, MobCategory.MONSTER)
            .m_20699_(0.9f, 2.6f)
            .m_20702_(16)
            .m_20717_(3)
            .m_20719_()
            .m_20712_("duo_hunter")
        );
}
