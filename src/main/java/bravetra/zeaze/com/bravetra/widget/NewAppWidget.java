/*
 * Home-screen widget provider that, on each update broadcast, fills every listed widget instance
 * with one string resource shown in a text view.
 */
package bravetra.zeaze.com.bravetra.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import bravetra.zeaze.com.bravetra.R;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {

    @Override
    public void  onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * No setup is done when the first instance is placed.
     */
    @Override
    public void onEnabled(Context context) {
    }

    /**
     * No cleanup is done when the last instance is removed.
     */
    @Override
    public void onDisabled(Context context) {
    }


    /**
     * Builds a fresh RemoteViews from the widget layout on every call, so the pushed view holds
     * only the text set here.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // The text is a fixed resource, so every instance shows the same value.
        CharSequence widgetText = context.getString(R.string.appwidget_text);
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
        views.setTextViewText(R.id.appwidget_text, widgetText);

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
