package net.braberen.eatyourself.config;

/**
 * Gson reads and writes this class, so field names are the JSON keys. Renaming a field makes an
 * existing file's value fall back to the initializer default.
 */
public class Config {
    // Bleeding mechanics
    public boolean bleedingInfinite = true;            // ефект бесконечный по умолчанию
    /**
     * Read only when bleedingInfinite is false. Values below 1 count as 1; for example, 99 hours
     * is 7,128,000 ticks.
     */
    public int bleedingFiniteHours = 99;               // если false -> продолжительность в часах
    /**
     * When true, the Items.f_42455_ handler re-adds bleeding with its stored amplifier. When
     * false, the handler only drops the stored flags.
     */
    public boolean clearOnlyWithItem = true;           // очищать эффект только через предмет (true)
    /**
     * Matches the id ModItems registers for BANDAGE.
     */
    public String clearItem = "eat_yourself:bandage";  // предмет для снятия эффекта, можно сменить
    public boolean showInfiniteTimer = true;
    public boolean preventWithSharpness = true;

    // Cutting rules
    public boolean allowPlayerCutting = false;         // если false — никакой сайкат/кат игроков с игроками (PVP)
    public boolean pvpRequireBoth = false;             // если true — для нанесения сайката и атакуемому и атакующему нужно приседать (sneaking)
    public boolean attackerMustSneak = true;
    public boolean victimMustSneak = false;

    // Self-cut mechanics
    public boolean selfCutEnabled = true;              // разрешить само-резание
    /**
     * Drops by 100 ticks per amplifier level, floored at 1. For example, 600 at amplifier 2 gives
     * 400.
     */
    public int bleedingBaseIntervalTicks = 600; // базовый интервал применения bleeding-эффекта (тики)
    /**
     * Gets 0.03 added per amplifier level, so 0.15 at amplifier 2 deals 0.21.
     */
    public float bleedingDamagePerTick = 0.15f;
    public int cutsToBleed = 3;                        // сколько само-резаний нужно для попадания в BLEEDING в пределах окна
    public int cutWindowTicks = 100;                   // окно в тиках (5 секунд) для отсчёта само-резаний
    public int selfCutCooldownTicks = 40;              // кулдаун между само-резаниями (в тиках) — можно задать в конфиге
    public int pvpCutCooldownTicks = 40;               // кулдаун между PVP-прорезами (в тиках)
    public int blockSelfCutAfterPvpTicks = 10;         // если режут, затем игрок не может сразу начать SelfCut

    // Confusion on low health due to bleed
    public float confusionHealthThreshold = 6.0f;      // порог здоровья при котором начинает применяться CONFUSION
    public int confusionDurationTicks = 200;           // базовая длительность эффекта

    // Cutting particle effects
    public int cutParticleBursts = 8;                  // количество «взрывов» частиц при резке
    public boolean dropMeatOnCut = true;               // дроп мяса при само-нанесённом/теле-резе

    // Scent of blood mechanics
    public double scentOfBloodBaseRadius = 30.0;       // базовый радиус притяжения; усиливается уровнем bleeding
    public boolean scentWorksThroughWalls = false;     // если false — требуется LOS

    // Durability loss per cut (tool damage when cutting)
    public int durabilityLossPerCut = 1;               // нанесение ножом само-резания отнимает такое количество durability

    // === Knife tuning (outgoing damage & meat dropped) ===
    public float ironKnifeDamageBase = 4.0f;
    public int   ironKnifeMeatBase = 1;
    public float ironKnifeDamageSharp = 2.0f;
    public int   ironKnifeMeatSharp = 2;

    public float diamondKnifeDamageBase = 2.0f;
    public int   diamondKnifeMeatBase = 2;
    public float diamondKnifeDamageSharp = 1.0f;
    public int   diamondKnifeMeatSharp = 3;

    public boolean resetSelfCountersAfterPvpCut = true;

    // Versioning
    public int configVersion = 2;

    /**
     * Returns a fresh instance each call, so no two callers share state.
     */
    public static Config defaultConfig() {
        return new Config();
    }
}
