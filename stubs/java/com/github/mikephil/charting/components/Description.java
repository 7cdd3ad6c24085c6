// Stand-in for MPAndroidChart (not served): a plain radar chart that keeps the data it is given.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
