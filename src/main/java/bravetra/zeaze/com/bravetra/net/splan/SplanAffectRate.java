package bravetra.zeaze.com.bravetra.net.splan;

/**
 * One entry of the affectRate list (Enchanting.rates); the relics screen reads it.
 */
public class SplanAffectRate {
}
