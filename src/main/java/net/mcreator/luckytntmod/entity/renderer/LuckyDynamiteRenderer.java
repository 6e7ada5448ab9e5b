/*
 * Empty class with no members, so it registers and draws nothing.
 */
package net.mcreator.luckytntmod.entity.renderer;

public class LuckyDynamiteRenderer {
}
