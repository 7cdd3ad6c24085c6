/*
 * Holds one computed row as plain mutable fields with getters and setters. Nothing here computes
 * or checks values, so the code that fills a row decides the ranges of its multipliers and codes.
 * Fields start at 0 and false until set.
 */
package bravetra.zeaze.com.bravetra.base.elemUtil;

/**
 * One row of the restraint table: a to d are the four multipliers shown, e the row's place in the
 * element list (the tie-breaker when sorting), attr the row's element code.
 */
public class ElemResult {
    private double a;
    private double b;
    private double c;
    private double d;
    private int e;
    private int attr;
    private boolean highLight;

    public double getA() {
        return a;
    }

    public void setA(double a) {
        this.a = a;
    }

    public double getB() {
        return b;
    }

    public void setB(double b) {
        this.b = b;
    }

    public double getC() {
        return c;
    }

    public void setC(double c) {
        this.c = c;
    }

    public double getD() {
        return d;
    }

    public void setD(double d) {
        this.d = d;
    }

    public int getE() {
        return e;
    }

    public void setE(int e) {
        this.e = e;
    }

    public int getAttr() {
        return attr;
    }

    public void setAttr(int attr) {
        this.attr = attr;
    }

    public boolean isHighLight() {
        return highLight;
    }

    public void setHighLight(boolean highLight) {
        this.highLight = highLight;
    }
}
