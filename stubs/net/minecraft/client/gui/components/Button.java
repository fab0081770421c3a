// Minecraft stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {

    public interface OnPress {
        void onPress(Button button);
    }

    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        // Zero size until bounds are set, unlike Minecraft's 150 by 20 builder default, so it
        // takes no clicks before that.
        super(0, 0, 0, 0, message);
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }

    @Override
    public void m_5716_(double mouseX, double mouseY) { onPress.onPress(this); }

    public record Builder(Button m_253136_) {

        public Builder m_252987_(int x, int y, int width, int height) {
            m_253136_.x = x;
            m_253136_.y = y;
            m_253136_.width = width;
            m_253136_.height = height;
            return this;
        }
    }
}
