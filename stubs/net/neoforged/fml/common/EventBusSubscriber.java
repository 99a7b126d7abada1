// Game host stand-in.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {
    String modid();

    Bus bus() default Bus.GAME;

    /**
     * Defaults to no sides here, while NeoForge defaults to both client and dedicated server.
     */
    Dist[] value() default {};

    enum Bus { GAME, MOD }
}
