/*
 * Shows one chapter of a book-like text. The chapter index and the text size are read from the
 * default shared preferences, under the keys "Buttonclicked" and "size". The index picks both the
 * heading string set in onCreate and the raw resource that readTxt decodes into the body view.
 * Menu items close the activity or return to MainActivity. Other items step the text size within a
 * clamped range and save it back under "size", or share the heading plus the full text as plain
 * text.
 */
package com.app.almorakabat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Layout;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Text_sub extends AppCompatActivity {

    /**
     * Body text size in sp, shared by every instance because it is static. onCreate overwrites it
     * from preferences, defaulting to 30. The menu keeps it between 14 and 35.
     */
    public static int size=30;
    /**
     * Chapter index from 1 to 19, reloaded from preferences in each onCreate. onCreate, readTxt
     * and the share action all switch on it, so all three stay on the same chapter.
     */
    public static int  Buttonclicked = 1;
    public TextView title;
    /**
     * Assigned in onCreate before any menu callback can run, so onOptionsItemSelected can write
     * the size without a null check.
     */
    public SharedPreferences prefs ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.text_sub);

        // Shows the Up arrow in the action bar. Pressing it reaches onOptionsItemSelected as
        // android.R.id.home, which closes this screen.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both values must be loaded before the switches below and before readTxt, since those
        // read the static fields and not the preferences.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        size = prefs.getInt("size", 30);
        Buttonclicked = prefs.getInt("Buttonclicked",1);

        TextView title = findViewById(R.id.one_one);
        // The font is loaded from the app's assets folder. Typeface.createFromAsset throws at
        // runtime if the file is absent.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/adobe.otf");
        title.setTypeface(typeface);


        // Sets the heading for indexes 1 to 19. There is no default case, so any other value
        // leaves the heading as the layout defines it.
        switch(Buttonclicked){
            case 1:{
                title.setText("تــقــريــظ");}
                break;
            case 2:{
                title.setText("مقدمة المؤلف");}
                break;
            case 3:{
                title.setText("الفصل الأول - مراقبات شهر محرم الحرام");}
                break;
            case 4:{
                title.setText("الفصل الثاني - في ما يتعلق بشهر صفر الخير");}
                break;
            case 5:{
                title.setText("في مراقبة شهر ربيع الاول");}
                break;
            case 6:{
                title.setText("في أهم أعمال الشهر");}
                break;
            case 7:{
                title.setText("الفصل الرابع - في مراقبات شهر ربيع الثاني");}
                break;
            case 8:{
                title.setText("الفصل الخامس - في مراقبات شهر جمادى الاولى");}
                break;
            case 9:{
                title.setText("الفصل السادس - في مراقبات شهر جمادى الآخرة");}
                break;
            case 10:{
                title.setText("الفصل السابع - في مراقبات شهر رجب الحرام");}
                break;
            case 11:{
                title.setText("الفصل الثامن - في مراقبات شهر شعبان المعظم");}
                break;
            case 12:{
                title.setText("في مراقبات شهر رمضان المبارك");}
                break;
            case 13:{
                title.setText("فيما يتعلق بالليلة الأخيرة");}
                break;
            case 14:{
                title.setText("في مراقبة ليلة الفطر");}
                break;
            case 15:{
                title.setText("في مراقبات شهر شوّال المكرم");}
                break;
            case 16:{
                title.setText("في ذكر شهر شوال");}
                break;
            case 17:{
                title.setText("الفصل الحادي عشر - في مراقبات شهر ذي القعدة الحرام");}
                break;
            case 18:{
                title.setText("الفصل الثاني عشر - في اسرار مراقبات شهر ذي الحجة");}
                break;
            case 19:{
                title.setText("الخاتمة");}
                break;

        }

        final TextView textviewData = findViewById(R.id.textview_data);
        // readTxt runs synchronously on the main thread and decodes the whole resource before the
        // screen is drawn.
        textviewData.setText(readTxt());
        // Inter-word justification exists only from API 26 (Android O). On older devices the text
        // keeps its default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textviewData.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        // The int widens to float, and the single-argument setTextSize interprets it in sp units.
        textviewData.setTextSize(size);

        textviewData.setTextIsSelectable(false);
        // Padding values here are raw pixels, so 30 on each side is not scaled for screen density.
        textviewData.setPadding(30,0,30,0);
        textviewData.setTextColor(Color.BLACK);


        // The body uses a second asset font, separate from the heading's.
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/tradbdo.ttf");
        textviewData.setTypeface(typeface2);
        title.setTypeface(typeface);

    }

    // Reads the raw text resource of the selected chapter.
    private String readTxt() {

        // An index outside 1 to 19 falls back to the first text.
        InputStream inputStream;

        // The default label shares case 1's body, so both the listed index and any unlisted one
        // open the first resource.
        switch(Buttonclicked){
            default:
            case 1:{
                inputStream = getResources().openRawResource(R.raw.intro1);}
                break;
            case 2:{
                inputStream = getResources().openRawResource(R.raw.intro2);}
                break;
            case 3:{
                inputStream = getResources().openRawResource(R.raw.part1);}
                break;
            case 4:{
                inputStream = getResources().openRawResource(R.raw.part2);}
                break;
            case 5:{
                inputStream = getResources().openRawResource(R.raw.part3_1);}
                break;
            case 6:{
                inputStream = getResources().openRawResource(R.raw.part3_2);}
                break;
            case 7:{
                inputStream = getResources().openRawResource(R.raw.part4);}
                break;
            case 8:{
                inputStream = getResources().openRawResource(R.raw.part5);}
                break;
            case 9:{
                inputStream = getResources().openRawResource(R.raw.part6);}
                break;
            case 10:{
                inputStream = getResources().openRawResource(R.raw.part7);}
                break;
            case 11:{
                inputStream = getResources().openRawResource(R.raw.part8);}
                break;
            case 12:{
                inputStream = getResources().openRawResource(R.raw.part9_1);}
                break;
            case 13:{
                inputStream = getResources().openRawResource(R.raw.part9_2);}
                break;
            case 14:{
                inputStream = getResources().openRawResource(R.raw.part9_3);}
                break;
            case 15:{
                inputStream = getResources().openRawResource(R.raw.part10_1);}
                break;
            case 16:{
                inputStream = getResources().openRawResource(R.raw.part10_2);}
                break;
            case 17:{
                inputStream = getResources().openRawResource(R.raw.part11);}
                break;
            case 18:{
                inputStream = getResources().openRawResource(R.raw.part12);}
                break;
            case 19:{
                inputStream = getResources().openRawResource(R.raw.outro);}
                break;

        }


        // Collects the raw bytes first so the whole text is decoded in one step. This keeps
        // multi-byte characters whole even though the loop reads one byte at a time.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int i;
        try {
            // read() returns one byte as 0 to 255, or -1 at the end of the stream, which ends the
            // loop.
            i = inputStream.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();

        } catch (IOException e) {
            // On a read error the exception is only printed, and the bytes read so far are still
            // returned. The stream is left unclosed in that case because close sits inside the
            // try.
            e.printStackTrace();
        }
        // toString() with no argument decodes using the platform's default charset.
        return byteArrayOutputStream.toString();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_text_sub, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Runs the default back handling and then explicitly finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == android.R.id.home) {
            // finish() does not return early. The checks below and the preference write still run
            // for this item.
            finish();
        }

        if (id == R.id.homebutton) {
            // Opens a new MainActivity and then finishes this screen, so going back from
            // MainActivity will not return here.
            Intent returns = new Intent(this, MainActivity.class);
            startActivity(returns);
            finish();
        }

        // Each press adds 2, capped at 35. For example, 30 goes to 32, then 34, then 36, which is
        // clamped to 35, and it stays at 35 after that.
        if (id == R.id.sizeup) {
            size = size + 2;
            if (size >= 35) {
                size = 35;
            }
            // The view is looked up again here because onCreate keeps it only in a local variable.
            final TextView textviewData = findViewById(R.id.textview_data);
            textviewData.setTextSize(size);
        }

        // Each press subtracts 2, floored at 14. For example, an odd stored value of 15 becomes
        // 13, which is raised to 14.
        if (id == R.id.sizedown) {
            size = size - 2;
            if (size <= 14) {
                size = 14;
            }
            final TextView textviewData = findViewById(R.id.textview_data);
            textviewData.setTextSize(size);

        }

        // Runs for every menu item, not only the size buttons, and saves the current value each
        // time. The next onCreate then starts from the last chosen size. apply() writes
        // asynchronously.
        prefs.edit().putInt("size",size).apply();


        // Builds a text/plain ACTION_SEND intent. Its text is the heading, a colon and a line
        // break, followed by the chapter body re-read from the raw resource through readTxt.
        if(id==R.id.share){

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);

            switch(Buttonclicked){
                case 1:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "تــقــريــظ: \n" +readTxt());
                }
                break;
                case 2:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "مقدمة المؤلف: \n" +readTxt());}
                break;
                case 3:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "الفصل الأول - مراقبات شهر محرم الحرام: \n" +readTxt());}
                break;
                case 4:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "الفصل الثاني - في ما يتعلق بشهر صفر الخير: \n" +readTxt());}
                break;
                case 5:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "في مراقبة شهر ربيع الاول: \n" +readTxt());}
                break;
                case 6:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "في أهم أعمال الشهر: \n" +readTxt());}
                break;
                case 7:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "الفصل الرابع - في مراقبات شهر ربيع الثاني: \n" +readTxt());}
                break;
                case 8:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "الفصل الخامس - في مراقبات شهر جمادى الاولى: \n" +readTxt());}
                break;
                case 9:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "الفصل السادس - في مراقبات شهر جمادى الآخرة: \n" +readTxt());}
                break;
                case 10:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "الفصل السابع - في مراقبات شهر رجب الحرام: \n" +readTxt());}
                break;
                case 11:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "الفصل الثامن - في مراقبات شهر شعبان المعظم: \n" +readTxt());}
                break;
                case 12:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "في مراقبات شهر رمضان المبارك: \n" +readTxt());}
                break;
                case 13:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "فيما يتعلق بالليلة الأخيرة: \n" +readTxt());}
                break;
                case 14:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "في مراقبة ليلة الفطر: \n" +readTxt());}
                break;
                case 15:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "في مراقبات شهر شوّال المكرم: \n" +readTxt());}
                break;
                case 16:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "في ذكر شهر شوال: \n" +readTxt());}
                break;
                case 17:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "الفصل الحادي عشر - في مراقبات شهر ذي القعدة الحرام: \n" +readTxt());}
                break;
                case 18:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "الفصل الثاني عشر - في اسرار مراقبات شهر ذي الحجة: \n" +readTxt());}
                break;
                case 19:{
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "الخاتمة: \n" +readTxt());}
                break;
            }

            sendIntent.setType("text/plain");
            // Wrapping the intent in a chooser titled "Share via" lets the user pick the target
            // app on every share.
            startActivity(Intent.createChooser(sendIntent, "Share via"));
        }

        // Each item, including those handled above, ends with the superclass result instead of
        // returning true.
        return super.onOptionsItemSelected(item);
    }
}
