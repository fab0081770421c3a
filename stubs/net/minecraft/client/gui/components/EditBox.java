// Minecraft stand-in.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {

    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder = value -> {};

    public EditBox(Font font, int x, int y, int width, int height, Component message) { super(x, y, width, height, message); }
    public void m_94199_(int maxLength) { this.maxLength = maxLength; }

    public void m_94144_(String value) {
        this.value = value.substring(0, Math.min(value.length(), maxLength));
        message = Component.m_237113_(this.value);
        responder.accept(this.value);
    }

    public String m_94155_() { return value; }
    public void m_94151_(Consumer<String> responder) { this.responder = responder; }

    /** Backspace (259) takes off the last character. */
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 259 || value.isEmpty()) {
            return false;
        }
        m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public boolean m_5534_(char typed, int modifiers) {
        // Appends any character at the end, where Minecraft checks focus, editability and allowed
        // characters and inserts at the cursor.
        m_94144_(value + typed);
        return true;
    }
}
