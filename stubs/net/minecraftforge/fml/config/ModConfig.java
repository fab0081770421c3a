// Stand-in for Forge; see README.
package net.minecraftforge.fml.config;

public class ModConfig {

    public enum Type { CLIENT, SERVER }
}
