// Stand-in for GeckoLib: loads the model's files and runs its controllers.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonElement;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.Resources;
import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.GeckoLib;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.model.GeoModel;

public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public ResourceLocation getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

    @Override
    @SuppressWarnings("unchecked")
    public ResourceLocation m_5478_(Entity entity) { return getTextureLocation((T) entity); }

    private static JsonElement load(ResourceLocation file) {
        JsonElement json = Resources.json("assets/" + file.namespace() + "/" + file.path());
        if (json == null) throw new IllegalStateException("Missing resource " + file);
        return json;
    }

    @Override
    public void render(T entity) {
        if (!GeckoLib.initialized) throw new IllegalStateException("GeckoLib was not initialized");
        load(model.getModelResource(entity)).getAsJsonObject().getAsJsonArray("minecraft:geometry").get(0);
        JsonElement animations = load(model.getAnimationResource(entity)).getAsJsonObject().get("animations");
        ResourceLocation texture = m_5478_(entity);
        if (!Resources.exists("assets/" + texture.namespace() + "/" + texture.path())) throw new IllegalStateException("Missing texture " + texture);
        boolean moving = entity.m_20184_().horizontalLength() > 0.015;
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().controllers().values()) {
            controller.process(moving);
            if (controller.current == null) continue;
            for (RawAnimation.Stage stage : controller.current.stages) {
                if (!animations.getAsJsonObject().has(stage.animationName())) {
                    throw new IllegalStateException("Unable to find animation: " + stage.animationName() + " for " + entity.getType().name);
                }
            }
        }
    }
}
