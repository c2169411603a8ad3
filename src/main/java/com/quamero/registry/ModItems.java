/*
 * Declares the hunter trophy item in a deferred register under the quamero namespace.
 */
package com.quamero.registry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "quamero");

    public static final RegistryObject<Item> DUO_HUNTER_TROPHY =
        ITEMS.register("duo_hunter_trophy", () -> new Item(new Item.Properties()
            .m_41487_(1)
            .m_41497_(Rarity.EPIC)
            .m_41486_()
        ));
}
