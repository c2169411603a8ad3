// Stand-in for GeckoLib: loads the model's files and runs its controllers.
package software.bernie.geckolib.renderer;

import com.google.gson.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.*;
import net.minecraft.world.entity.*;
import software.bernie.geckolib.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.model.*;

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

    private static String path(ResourceLocation file) {
        String path = "assets/" + file.namespace() + "/" + file.path();
        if (!Resources.exists(path)) throw new IllegalStateException("Missing resource " + file);
        return path;
    }

    @Override
    public void render(T entity) {
        if (!GeckoLib.initialized) throw new IllegalStateException("GeckoLib was not initialized");
        path(model.getModelResource(entity));
        path(m_5478_(entity));
        JsonObject animations = Resources.json(path(model.getAnimationResource(entity))).getAsJsonObject().getAsJsonObject("animations");
        boolean moving = entity.m_20184_().horizontalLength() > 0.015;
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().controllers().values()) {
            controller.process(moving);
            if (controller.current == null) continue;
            for (RawAnimation.Stage stage : controller.current.stages) {
                if (!animations.has(stage.animationName())) throw new IllegalStateException("Missing animation " + stage.animationName());
            }
        }
    }
}
