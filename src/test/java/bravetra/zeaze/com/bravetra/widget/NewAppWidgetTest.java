/*
 * Follows the path a launcher takes to a widget. It goes from NewAppWidget's receiver in the
 * manifest to its provider XML, and from there to the initial layout. Robolectric's widget manager
 * then inflates that layout, and the test checks the text it shows.
 */
package bravetra.zeaze.com.bravetra.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.xmlpull.v1.XmlPullParser;

import bravetra.zeaze.com.bravetra.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewAppWidgetTest {

    @Test
    public void theRegisteredWidgetShowsItsText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the launcher finds the widget through the manifest's receiver and its provider xml
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(
                new ComponentName(app, NewAppWidget.class), PackageManager.GET_META_DATA);
        // The meta-data under META_DATA_APPWIDGET_PROVIDER holds the resource id of the provider
        // XML. getReceiverInfo throws if NewAppWidget is not declared as a receiver.
        int providerXml = receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        XmlResourceParser parser = app.getResources().getXml(providerXml);
        // Steps past the document start so that the parser stands on the root element, which is
        // where the provider attributes are read.
        while (parser.getEventType() != XmlPullParser.START_TAG) {
            parser.next();
        }
        // A missing initialLayout reads as 0 and fails the next assertion.
        int initialLayout = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "initialLayout", 0);

        assertEquals(R.layout.new_app_widget, initialLayout);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(NewAppWidget.class, initialLayout);
        TextView text = widgets.getViewFor(id).findViewById(R.id.appwidget_text);
        assertEquals(app.getString(R.string.appwidget_text), text.getText().toString());
    }
}
