/*
 * Builds a single NeoForge config spec in a static initializer, with every setting defined between
 * push("inn") and pop(), so the keys are read as inn.baseFee, inn.maxGuests and so on. SPEC is
 * built last, after all values are defined, so it exists as soon as the class loads. Each
 * defineInRange call gives the default, then the minimum and maximum allowed. Callers read the
 * current values through get() at the moment they need them rather than caching them.
 */
package com.bradevan.renrisinn.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Config values for inn desks and their travelers. */
public class InnConfig {

    public static final ModConfigSpec SPEC;

    /**
     * Paid on every checkout; a luxury stay adds LUXURY_BONUS, so the defaults give 5 coins for a
     * normal bed and 5 + 10 = 15 for a luxury one.
     */
    public static final ModConfigSpec.IntValue BASE_FEE;
    public static final ModConfigSpec.IntValue LUXURY_BONUS;
    public static final ModConfigSpec.IntValue MIN_VISIT_INTERVAL_SECONDS;
    public static final ModConfigSpec.IntValue MAX_VISIT_INTERVAL_SECONDS;
    public static final ModConfigSpec.IntValue MAX_GUESTS;
    public static final ModConfigSpec.BooleanValue REQUIRE_OWNER_NEARBY;
    public static final ModConfigSpec.IntValue OWNER_SEARCH_RADIUS;
    public static final ModConfigSpec.IntValue BED_SEARCH_RADIUS;
    /**
     * Travelers turn this into ticks at 20 per second: the default of 60 gives 1200 ticks, and the
     * teleport onto the bed fires at the halfway mark of 600.
     */
    public static final ModConfigSpec.IntValue PATIENCE_SECONDS;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.push("inn");
        BASE_FEE = b
                .comment("Coins paid per night for a normal bed (vanilla/Comforts)")
                .defineInRange("baseFee", 5, 0, 1000);
        LUXURY_BONUS = b
                .comment("Extra coins for beds in the renrisinn:luxury_beds tag")
                .defineInRange("luxuryBonus", 10, 0, 1000);
        MIN_VISIT_INTERVAL_SECONDS = b
                .defineInRange("minVisitIntervalSeconds", 30, 5, 3600);
        MAX_VISIT_INTERVAL_SECONDS = b
                .defineInRange("maxVisitIntervalSeconds", 90, 5, 3600);
        MAX_GUESTS = b
                .comment("Max travelers per inn desk at the same time")
                .defineInRange("maxGuests", 4, 1, 32);
        REQUIRE_OWNER_NEARBY = b
                .comment("Travelers only arrive while a player is nearby")
                .define("requireOwnerNearby", true);
        OWNER_SEARCH_RADIUS = b
                .defineInRange("ownerSearchRadius", 24, 8, 128);
        BED_SEARCH_RADIUS = b
                .comment("How far from the desk to look for free beds")
                .defineInRange("bedSearchRadius", 16, 4, 48);
        PATIENCE_SECONDS = b
                .defineInRange("patienceSeconds", 60, 10, 600);
        b.pop();

        SPEC = b.build();
    }
}
