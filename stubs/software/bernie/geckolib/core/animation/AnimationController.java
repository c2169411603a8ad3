// Stand-in for GeckoLib.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.core.object.*;

public class AnimationController<T extends GeoEntity> {
    public final String name;
    private final AnimationStateHandler<T> handler;
    public RawAnimation current;

    /**
     * Transition ticks and the animatable are ignored here.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public void setAnimation(RawAnimation animation) { current = animation; }

    public void process(boolean moving) {
        if (handler.handle(new AnimationState<>(this, moving)) == PlayState.STOP) current = null;
    }

    public interface AnimationStateHandler<A extends GeoEntity> {
        PlayState handle(AnimationState<A> state);
    }
}
