/*
 * Shows the home screen as a list of buttons; each leaf button saves a numeric choice under the
 * shared-preferences key "Buttonclicked" and then opens Text_sub. Three parent buttons instead
 * show or hide a group of child buttons, and track whether the group is open in static int fields.
 * onCreate loads the last saved choice, copies it into every static flag, applies one asset font
 * to every button and wires all the click handlers. The options menu offers sharing, an About
 * screen and two web links.
 */
package com.app.almorakabat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class MainActivity extends AppCompatActivity {

    /**
     * Kept as an instance field so the anonymous click listeners can reach it through
     * MainActivity.this. It is assigned in onCreate, so it is null before that runs.
     */
    public SharedPreferences prefs;

    /**
     * These static flags are shared by every instance of this class and keep their values across
     * activity recreation in the same process. onCreate overwrites all fifteen with the saved
     * choice. In this class, Buttonclicked3, 9 and 10 are read by the toggle handlers: 0 means the
     * group is open, and any other value means closed.
     */
    public static int Buttonclicked1 = 1;
    public static int Buttonclicked2 = 1;
    public static int Buttonclicked3 = 1;
    public static int Buttonclicked4 = 1;
    public static int Buttonclicked5 = 1;
    public static int Buttonclicked6 = 1;
    public static int Buttonclicked7 = 1;
    public static int Buttonclicked8 = 1;
    public static int Buttonclicked9 = 1;
    public static int Buttonclicked10 = 1;
    public static int Buttonclicked11 = 1;
    public static int Buttonclicked12 = 1;
    public static int Buttonclickedoutro = 1;
    public static int Buttonclickedintro1 = 1;
    public static int Buttonclickedintro2 = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage);

        // Default shared preferences are app-wide, so a value written under "Buttonclicked" here
        // can be read by any other component of the app.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // A one-element array is used because anonymous listeners can only capture effectively
        // final locals. The array reference stays final while its single element is rewritten on
        // each click. The default of 1 applies when nothing has been saved yet.
        final int[] buttn = {this.prefs.getInt("Buttonclicked", 1)};

        // Every id below must exist in the homepage layout. Otherwise findViewById returns null,
        // and the setTypeface calls that follow throw NullPointerException.
        Button button1 = findViewById(R.id.button1);
        Button buttonintro1 = findViewById(R.id.buttonintro1);
        Button buttonintro2 = findViewById(R.id.buttonintro2);
        Button button2 = findViewById(R.id.button2);
        Button button3 = findViewById(R.id.button3);
        Button button3_1 = findViewById(R.id.button3_1);
        Button button3_2 = findViewById(R.id.button3_2);

        Button button4 = findViewById(R.id.button4);
        Button button5 = findViewById(R.id.button5);
        Button button6 = findViewById(R.id.button6);
        Button button7 = findViewById(R.id.button7);
        Button button8 = findViewById(R.id.button8);
        Button button9 = findViewById(R.id.button9);
        Button button9_1 = findViewById(R.id.button9_1);
        Button button9_2 = findViewById(R.id.button9_2);
        Button button9_3 = findViewById(R.id.button9_3);
        Button button10 = findViewById(R.id.button10);
        Button button10_1 = findViewById(R.id.button10_1);
        Button button10_2 = findViewById(R.id.button10_2);
        Button button11 = findViewById(R.id.button11);
        Button button12 = findViewById(R.id.button12);
        Button buttonoutro = findViewById(R.id.buttonoutro);

        // The font is loaded once and shared by all 22 buttons. Creating a typeface from an asset
        // path that does not exist throws at this point, before any handler is wired.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/adobe.otf");
        button1.setTypeface(font);
        buttonintro1.setTypeface(font);
        buttonintro2.setTypeface(font);
        button2.setTypeface(font);
        button3.setTypeface(font);
        button3_1.setTypeface(font);
        button3_2.setTypeface(font);
        button4.setTypeface(font);
        button5.setTypeface(font);
        button6.setTypeface(font);
        button7.setTypeface(font);
        button8.setTypeface(font);
        button9.setTypeface(font);
        button9_1.setTypeface(font);
        button9_2.setTypeface(font);
        button9_3.setTypeface(font);
        button10.setTypeface(font);
        button10_1.setTypeface(font);
        button10_2.setTypeface(font);
        button11.setTypeface(font);
        button12.setTypeface(font);
        buttonoutro.setTypeface(font);


        // Seeds every flag with the saved choice. This class only ever saves 1 to 19, or falls
        // back to the default 1, so no flag is 0 here. Each toggle's first tap therefore takes its
        // else branch and opens its group. For example, a saved 7 sets Buttonclicked3 to 7; a tap
        // then sets it to 0 and shows button3_1 and button3_2.
        Buttonclickedintro1 = buttn[0];
        Buttonclickedintro2 = buttn[0];
        Buttonclicked1 = buttn[0];
        Buttonclicked2 = buttn[0];
        Buttonclicked3 = buttn[0];
        Buttonclicked4 = buttn[0];
        Buttonclicked5 = buttn[0];
        Buttonclicked6 = buttn[0];
        Buttonclicked7 = buttn[0];
        Buttonclicked8 = buttn[0];
        Buttonclicked9 = buttn[0];
        Buttonclicked10 = buttn[0];
        Buttonclicked11 = buttn[0];
        Buttonclicked12 = buttn[0];
        Buttonclickedoutro = buttn[0];

        // Each leaf handler does the same three steps: store its fixed code in buttn[0], commit it
        // under "Buttonclicked", then start Text_sub. Codes run from 1 to 19 in registration
        // order: intro1 is 1, intro2 is 2, button1 is 3, button2 is 4, button3_1 is 5, and so on
        // up to buttonoutro at 19. The parent buttons button3, button9 and button10 carry no code.
        buttonintro1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 1;
                // commit() writes synchronously and returns only after the value is persisted, so
                // the new code is stored before Text_sub is launched. With apply() the write would
                // finish in the background instead.
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        buttonintro2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 2;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 3;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 4;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        // Flips Buttonclicked3 between 0 (open) and 1 (closed). The arrow icon and the visibility
        // of both children follow that state. GONE takes the children out of the layout so the
        // list closes up; INVISIBLE would leave blank space where they were.
        button3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Buttonclicked3 == 0) {
                    Buttonclicked3 = 1;
                    // The arguments are left, top, right and bottom drawables. Only the right slot
                    // gets the arrow, and 0 clears the other three.
                    button3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_down, 0);
                    button3_1.setVisibility(View.GONE);
                    button3_2.setVisibility(View.GONE);
                } else {
                    Buttonclicked3 = 0;
                    button3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_up, 0);
                    button3_1.setVisibility(View.VISIBLE);
                    button3_2.setVisibility(View.VISIBLE);
                }
            }
        });


        // Children of button3 take codes 5 and 6. They save and open Text_sub like any other leaf,
        // whether or not their group was just toggled.
        button3_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 5;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        button3_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 6;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        // button4 through button8 take codes 7 to 11 in order, one higher than the button number
        // minus one would suggest, because the two intro buttons took codes 1 and 2.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 7;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 8;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 9;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 10;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 11;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });


        // Same open and close scheme as button3, but driven by Buttonclicked9 and covering three
        // children. A tap with the flag at 0 closes all three and sets the flag back to 1.
        button9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Buttonclicked9 == 0) {
                    Buttonclicked9 = 1;
                    button9.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_down, 0);
                    button9_1.setVisibility(View.GONE);
                    button9_2.setVisibility(View.GONE);
                    button9_3.setVisibility(View.GONE);
                } else {
                    Buttonclicked9 = 0;
                    button9.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_up, 0);
                    button9_1.setVisibility(View.VISIBLE);
                    button9_2.setVisibility(View.VISIBLE);
                    button9_3.setVisibility(View.VISIBLE);
                }
            }
        });


        // Children of button9 take codes 12, 13 and 14, in registration order.
        button9_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 12;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        button9_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 13;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        button9_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 14;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });


        // Same scheme again, driven by Buttonclicked10, with two children that take codes 15 and
        // 16.
        button10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Buttonclicked10 == 0) {
                    Buttonclicked10 = 1;
                    button10.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_down, 0);
                    button10_1.setVisibility(View.GONE);
                    button10_2.setVisibility(View.GONE);
                } else {
                    Buttonclicked10 = 0;
                    button10.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_up, 0);
                    button10_1.setVisibility(View.VISIBLE);
                    button10_2.setVisibility(View.VISIBLE);
                }
            }
        });


        button10_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 15;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        button10_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 16;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });


        // button11 and button12 take codes 17 and 18, and buttonoutro takes 19, the highest code
        // written.
        button11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 17;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        button12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 18;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });

        buttonoutro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buttn[0] = 19;
                MainActivity.this.prefs.edit().putInt("Buttonclicked", buttn[0]).commit();
                Intent text = new Intent(getApplicationContext(), Text_sub.class);
                startActivity(text);
            }
        });


    }

    /**
     * Finishes this activity directly when Back is pressed.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu resource into the menu the framework supplies. Returning true is what
        // makes the menu display.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The branches are separate if statements, not else-if, but the menu ids differ, so at
        // most one branch runs. Every path still falls through to the super call at the end.
        int id = item.getItemId();

        if(id == R.id.share){
            Intent shareintent = new Intent();
            // ACTION_SEND with type text/plain asks for any app that accepts shared plain text.
            // The message combines fixed lines and the app's store link, separated by newlines.
            shareintent.setAction(Intent.ACTION_SEND);
            shareintent.putExtra(Intent.EXTRA_TEXT, "حمل هذا التطبيق \n" + "المراقبات للتبريزي" + "\n" + "https://play.google.com/store/apps/details?id=com.app.almorakabat");
            shareintent.setType("text/plain");
            // A chooser makes the user pick a target app on each share instead of using a
            // remembered default. The second argument is the chooser's title.
            startActivity(Intent.createChooser(shareintent, "شارك \"المراقبات للتبريزي\" عبر"+"\n"));
        }

        if(id == R.id.about){
            // Opens the About screen on top of this one, with no extras.
            Intent abouttext = new Intent(getApplicationContext(), About_Activity.class);
            startActivity(abouttext);
        }

        if(id == R.id.rateapp){
            // ACTION_VIEW on an https URI is handled by whichever installed app claims that link,
            // such as a store app or a browser. If no app can handle it, startActivity throws
            // ActivityNotFoundException.
            Uri linkapp = Uri.parse("https://play.google.com/store/apps/details?id=com.app.almorakabat");
            Intent intentlink = new Intent(Intent.ACTION_VIEW,linkapp);
            startActivity(intentlink);
        }

        if(id == R.id.otherapps){
            // Same view-a-link pattern, pointed at a developer listing page.
            Uri linkapps = Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en");
            Intent intentlinkapps = new Intent(Intent.ACTION_VIEW,linkapps);
            startActivity(intentlinkapps);
        }


        // The base class's result is returned even after one of the branches above has handled the
        // item; for these ids it does not report them as consumed.
        return super.onOptionsItemSelected(item);
    }
}
