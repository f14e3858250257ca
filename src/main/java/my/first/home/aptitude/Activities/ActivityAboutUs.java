/*
 * Shows a static about screen. onCreate inflates the layout, installs the toolbar as the action
 * bar with an up arrow and the title "About Us", sets a font on the text view and fills it with
 * HTML-formatted developer notes. onOptionsItemSelected routes the up arrow to the normal back
 * handling, which closes the screen.
 */
package my.first.home.aptitude.Activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import my.first.home.aptitude.R;

import utils.AppInfo;
import utils.FontLoader;
import utils.FontType;

public class ActivityAboutUs extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        // Must come after setSupportActionBar, because getSupportActionBar returns the
        // toolbar-backed action bar installed on the line before.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle("About Us");

        TextView aboutUs = findViewById(R.id.about_us_text);
        // The font is loaded through FontLoader and set on the view, so the HTML text below is
        // drawn in it.
        Typeface font = FontLoader.load(FontType.SeguiEmj, this);
        aboutUs.setTypeface(font);

        // The string is parsed as HTML, so the &nbsp; entities indent each paragraph and the br
        // tags break lines.
        aboutUs.setText(Html.fromHtml("<html>" +
                "        <body>" +
                "            <u>" +
                "        <b>Developers:</b> " +
                "</u> " +
                "            <br /><br />" +
                "        <b>Alex:</b> <br/> <br/> <p> &nbsp; &nbsp;&nbsp; &nbsp;I am "+
                " passionate android developer, love to deliver useful products to the users, apart from coding reading and meditation are my habits.</p><br></br>" +
                "        <b>Sam:</b> <br/> <br></br>" +
                "       <p> &nbsp; &nbsp;&nbsp; &nbsp; I love to solve problems and puzzles, math is my favorite subject, when i am not coding you can catch me in theaters.</p>" +
                "        </body>" +
                "        </html>"));

        // Writes the AppInfo description to the debug log under the tag "Tag".
        Log.d("Tag", AppInfo.describe(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true and super is never called, so only the home (up) item does
        // anything.
        if(item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

}
