package com.quamero.client.model;

import com.quamero.entity.QuameRoEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * Maps every QuameRoEntity to one fixed geometry, texture and animation file, whatever its
 * state; per-entity variants would need these getters to branch on the animatable.
 */
public class QuameRoModel extends GeoModel<QuameRoEntity> {

    /**
     * Paths are relative to the "quamero" namespace, so the files must sit under
     * assets/quamero/ with these exact names.
     */
    private static final ResourceLocation MODEL =
            new ResourceLocation("quamero", "geo/duo_hunter.geo.json");
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("quamero", "textures/entity/quamero.png");
    private static final ResourceLocation ANIMATIONS =
            new ResourceLocation("quamero", "animations/duo_hunter.animation.json");

    @Override
    public ResourceLocation getModelResource(QuameRoEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(QuameRoEntity animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(QuameRoEntity animatable) {
        return ANIMATIONS;
    }
}
