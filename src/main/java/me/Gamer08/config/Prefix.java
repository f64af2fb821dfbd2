/*
 * Names each rank prefix, extra slot and the chat suffix that PrefixManager resolves.
 */
package me.Gamer08.config;

public enum Prefix {
    OWNER, ADMIN, DEV, SRMOD, MOD, SUPP, SRBUILDER, BUILDER, YOUTUBER,
    PREMIUMPLUS, PREMIUM, SPIELER, SUFFIX, EXTRAONE, EXTRATWO, EXTRATHREE, EXTRAFOUR
}
