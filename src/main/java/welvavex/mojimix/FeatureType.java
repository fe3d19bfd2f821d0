/*
 * Feature categories; getRandomResourceId maps each one to a drawable name prefix and a count.
 */
package welvavex.mojimix;

public enum FeatureType {
    SHAPE, EYEBROW, EYE, BIGEYE, NOSE, STACHE, HAPPYMOUTH, SADMOUTH, BEARD, HAIR, HAT, GLASS, HAND, MISC
}
