package Expressions;

/** Stand-in for the game engine's expression value, a number or a text. */
public class CValue {

    private double number;
    private String string;

    public CValue(int number) {
        this.number = number;
    }

    public void forceString(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
