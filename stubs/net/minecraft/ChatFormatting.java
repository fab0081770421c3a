// Minecraft stand-in. Styles are not kept: only text is shown.
package net.minecraft;

public enum ChatFormatting { GRAY, AQUA }
