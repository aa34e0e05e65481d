/*
 * Shows one Dhul Hijjah article chosen by the "position" extra. A fixed title array supplies the
 * header, and the matching entry of the dhulhijjahdata string array becomes the body. The body
 * goes through boldMultipleWordsInString with the phrase list kept for that position, is wrapped
 * in a single DhulHijjahModel and is shown by DhulHijjahDetailsListAdapter. makeLinksClickable
 * adds browser-opening spans to a builder in the same way the bold helper adds style spans.
 */
package com.almeto.muslim.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.DhulHijjahDetailsListAdapter;
import com.almeto.muslim.models.DhulHijjahModel;

import java.util.ArrayList;
import java.util.List;

public class DhulHijjahDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dhul_hijjah_details);
        ImageView backbutton=findViewById(R.id.image1);
        // Indexed by the position extra, so that extra must be 0 to 4. The same range selects the
        // body and the phrase list below.
        String[]title={"The Dhul Hijjah Deen Boost: A 10 Day Transformation Challenge","Dhul Hijjah"
                ,"The Greatest Days of the Year","Only for the Hajjis?","Good Deeds during these Blessed Days"};
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        String[] strings = getResources().getStringArray(R.array.dhulhijjahdata);
        TextView textviewtitle=findViewById(R.id.text1);
        Intent intent=getIntent();
        // Defaults to 0, the first article, when the extra is absent.
        int pos=intent.getIntExtra("position",0);
        textviewtitle.setText(title[pos]);
        RecyclerView recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<DhulHijjahModel> list=new ArrayList<>();
        // Each phrase must match the resource text exactly, including quotes and trailing spaces,
        // or indexOf misses it and the phrase stays plain.
        String[] boldWords = {"The Dhul Hijjah Deen Boost: A 10 Day Transformation Challenge",
                "Dhul Hijjah Daily Planner",
                "a FREE Dhul Hijjah Target Calendar:",
                "Daily Quran and Dua Sessions for FREE",
                "Fajr Quran Class",
                "Live online via Zoom",
                "Our Dhul Hijjah Deen Boost transformative programme will:",
                "See our website for more details and how to join! "};

        String[] boldMonths={"has Honoured these Months with special mention","four are sacred","in these months it is more clearly prohibited. "};
        String[] boldDayNames={"first ten days of Dhul-Hijjah.",
                "“There are no days on which righteous deeds are more beloved to Allah than these ten days.” They said: “Not even jihad for the sake of Allah?” He said: “Not even jihad for the sake of Allah, unless a man goes out himself for jihad taking his wealth with him and does not come back with anything.”",
                "“No deeds are more pure to Allah Almighty, nor greater in reward, than good deeds performed in the ten days of the month of sacrificing.” ",
                "“By the dawn; By the ten nights” ",
                "The Dhul Hijjah Deen Boost: A 10 Day Transformation Challenge"};
        String[] boldChallengeTitle={"The Dhul Hijjah Deen Boost: A 10 Day Transformation Challenge"};
        String[] boldGoodDeedTitle={"1 – Fasting",
                "2 – Reciting tahmid, tahlil and takbir a great deal",
                "‘All the deeds of the son of Adam are for him, except fasting, which is for Me and I shall reward for it.” ",
                "“That they may witness things that are of benefit to them (i.e. reward of Hajj in the Hereafter, and also some worldly gain from trade), and mention the Name of Allah on appointed days, over the beast of cattle that He has provided for them (for sacrifice).” ",
                ": “There are no days that are greater before Allah or in which good deeds are more beloved to Him, than these ten days, so recite a great deal of tahlil, takbir and tahmid during them.”",
                "Formulas of Takbir",
                "Allahu akbar, Allahu akbar, la ilaha ill-Allah, Allahu akbar, wa Lillah il-hamd (Allah is Most Great, Allah is Most Great, there is no god but Allah; Allah is Most Great and to Allah be praise).  ",
                "3 – Doing Hajj and ‘Umrah",
                "4 – Udhiyah (Animal sacrifice)",
                "3 – Doing Hajj and ‘Umrah "};
        // Each branch pairs the body at the same index with its own phrase list; for example,
        // position 2 uses strings[2] with boldDayNames. Positions 0 to 4 each produce exactly one
        // row.
        if(pos==0){
            Spannable spannable=boldMultipleWordsInString(strings[0],boldWords);
            // SpannableString copies the builder's text together with its bold spans into the
            // model.
            list.add(new DhulHijjahModel(new SpannableString(spannable),-1));

        }else if(pos==1){
        Spannable s=boldMultipleWordsInString(strings[1],boldMonths);
        list.add(new DhulHijjahModel(new SpannableString(s),-1));
    }else if(pos==2){
            Spannable s=boldMultipleWordsInString(strings[2],boldDayNames);
            list.add(new DhulHijjahModel(new SpannableString(s),-1));
        }
        else if(pos==3){
            Spannable s=boldMultipleWordsInString(strings[3],boldChallengeTitle);
            list.add(new DhulHijjahModel(new SpannableString(s),-1));
        }else if(pos==4){
        Spannable s=boldMultipleWordsInString(strings[4],boldGoodDeedTitle);
        list.add(new DhulHijjahModel(new SpannableString(s),-1));
    }
        DhulHijjahDetailsListAdapter dhulHijjahListAdapter=new DhulHijjahDetailsListAdapter(this,list);
        recyclerView.setAdapter(dhulHijjahListAdapter);

    }
    /**
     * Bolds only the first occurrence of each phrase, found with indexOf on the original text, and
     * skips any phrase that is not present. If "four are sacred" (15 characters) starts at index
     * 40, the bold span covers 40 to 55.
     */
    public static SpannableStringBuilder boldMultipleWordsInString(String originalString, String[] wordsToBold) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(originalString);

        for (String wordToBold : wordsToBold) {
            int start = originalString.indexOf(wordToBold);
            // end is computed even when start is -1, but it is used only after the check.
            int end = start + wordToBold.length();

            if (start != -1) {
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing onto text inserted at its edges.
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannable;
    }
    /**
     * Works like the bold helper but adds clickable spans to the given builder. Each phrase found
     * in originalString is itself parsed as a URI, opened with ACTION_VIEW on click, and drawn
     * blue and underlined. Offsets come from originalString, so the builder must hold the same
     * text.
     */
    public static SpannableStringBuilder makeLinksClickable(SpannableStringBuilder spannableStringBuilder, String originalString, String[] linksToMakeClickable) {
        for (String linkToClick : linksToMakeClickable) {
            int start = originalString.indexOf(linkToClick);
            int end = start + linkToClick.length();

            if (start != -1) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Open the clicked link in a browser.
                        Uri link = Uri.parse(linkToClick);
                        Intent intent = new Intent(Intent.ACTION_VIEW, link);
                        widget.getContext().startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.BLUE); // Set link text color.
                        ds.setUnderlineText(true); // Underline the link text.
                    }
                };

                spannableStringBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableStringBuilder;
    }
}
