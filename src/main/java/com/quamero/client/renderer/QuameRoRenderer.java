package com.quamero.client.renderer;

import com.quamero.client.model.QuameRoModel;
import com.quamero.entity.QuameRoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QuameRoRenderer extends GeoEntityRenderer<QuameRoEntity> {

    /**
     * Each renderer builds its own QuameRoModel; the model holds only static resource locations.
     */
    public QuameRoRenderer(EntityRendererProvider.Context context) {
        super(context, new QuameRoModel());
        this.f_114477_ = 0.6F; // shadow radius
    }

    @Override
    public ResourceLocation getTextureLocation(QuameRoEntity animatable) {
        // Reads the texture from the model so the renderer and model never disagree on which file
        // is bound.
        return this.model.getTextureResource(animatable);
    }

    // Untyped entity overload delegating to the typed texture lookup
    public ResourceLocation m_5478_(Entity entity) {
        // The cast assumes this renderer is only registered for QuameRoEntity; any other entity
        // type would throw ClassCastException here.
        return getTextureLocation((QuameRoEntity) entity);
    }
}
