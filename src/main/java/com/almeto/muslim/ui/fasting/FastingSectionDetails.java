/*
 * Shows one fasting article picked by the integer "position" extra. The position selects a title
 * from a fixed eight-entry array and one branch of an if-chain. That branch fills a list of
 * FastingModel entries, which a FastingSectionListAdapter renders in a vertical RecyclerView. The
 * list is built once in onCreate and handed complete to the adapter. Tapping the header image
 * closes the screen.
 */
package com.almeto.muslim.ui.fasting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.FastingSectionListAdapter;
import com.almeto.muslim.models.FastingModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; all views and data are locals of onCreate, so each time the activity is created
 * the list is rebuilt from the intent.
 */
public class FastingSectionDetails extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The layout must be set before the findViewById calls below, which would
                // otherwise find nothing.
                setContentView(R.layout.activity_fasting_section_details);

                ImageView imageView = findViewById(R.id.image1);

                // Titles indexed by the position extra; this array and the if-chain below are
                // keyed by the same number, so they must stay aligned (index 0 is the first
                // article, index 7 the last).
                String[] texts = new String[]{"What is Fasting?", "Virtues of Fasting", "Self-awareness", "Reflection", "The Month of the Quran", "Taraweeh Prayers", "Charity", "The Physical Health Benefits of Fasting"};

                imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // finish() closes this activity and reveals whatever screen lies
                                // beneath it, such as the topic list that started it.
                                finish();
                        }
                });
                TextView title_txt = findViewById(R.id.text1);
                // Defaults to 0 when the extra is absent, which shows the "What is Fasting?"
                // article; any value outside 0–7 makes the array lookup on the next line throw
                // ArrayIndexOutOfBoundsException before any list is built.
                int position = getIntent().getIntExtra("position", 0);
                title_txt.setText(texts[position]);

                RecyclerView recyclerView = findViewById(R.id.recyclerView);

                // A LinearLayoutManager stacks the entries one per row, top to bottom.
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                // Once the title lookup above has succeeded, position is between 0 and 7, so
                // exactly one branch below appends to this list.
                List<FastingModel> fastingModels = new ArrayList<>();

                if (position == 0) {
                        // The constructor takes the text and an int: every text entry passes -1,
                        // while the closing image entry for the last article passes a drawable
                        // resource id instead.
                        FastingModel fastingModel = new FastingModel("Fasting is a important pillar of Islam and an essential part of our Deen. " +
                                "\n\nFasting in Ramadan is Fard (an obligation) upon every healthy and able Muslim above the age of puberty. Optional Fasts are also an important addition to our faith and lifestyle.", -1);
                        fastingModels.add(fastingModel);
                } else if (position == 1) {
                        FastingModel fastingModel = new FastingModel("Fasting can bring us many benefits. Physically, we are discovering how it can help us improve our health. But, we also have a plethora of spiritual benefits for us to reflect upon. " +
                                "Below is a list of some of the benefits we can obtain during this Month." , -1);
                        fastingModels.add(fastingModel);
                } else if (position == 2) {
                        FastingModel fastingModel = new FastingModel("When we restrict our food and drink intake, our senses are heightened. " +
                                "This allows us to be more connected to our faith and ourselves, from our speech, to our thoughts and ideas. " +
                                "Understanding ourselves better gives us a better direction and allows us to make better decisions. " +
                                "We can harness the power of fasting to re-direct our attention, time and effort to do good deeds and develop good habits such as reading Quran or doing Dhikr.", -1);
                        fastingModels.add(fastingModel);
                } else if (position == 3) {
                        // Entries may hold several paragraphs joined by "\n\n"; a single model
                        // carries the whole article text, not one paragraph each.
                        FastingModel fastingModel = new FastingModel("Umar ibn Khattab (RA), \"Take account of yourselves before you are taken to account, weigh your deeds before they are weighed.\"" +
                                "\n\nIn the Quran, Allah highlights the importance of self-reflection:" +
                                "\n\n“O you who believe! Fear Allah and keep your duty to Him. And let every person look to what he has sent forth for tomorrow, and fear Allah. " +
                                "Verily, Allah is All-Aware of what you do”\u00A0\n" +
                                "[al-Hashr 59:18]. " +
                                "\n\nMake the most of self-reflection with a positive foundation. " +
                                "When you think of your journey in this dunya, you should always try and remind yourself Allah SWT is in control. He AWJ loves you more than 70 mothers! " +
                                "Allah’s plan for your life is the best plan – we must internalise this - and His decree in every matter is as He wills SWT. " +
                                "This helps immensely when you try to understand why life has unfolded for you the way it has and how to navigate " +
                                "through its uncertainty and mystery with hope in the possibility of the mercvy guidance and direction of Allah SWT.", -1);
                        fastingModels.add(fastingModel);
                } else if (position == 4) {
                        FastingModel fastingModel = new FastingModel("It was in the month of Ramadan that the Quran was revealed to the Prophet Muhammad (saw). " +
                                "By reciting more regularly, in private or in the Taraweeh prayers, we have a better opportunity to read and understand the Words of Allah." +
                                "\n\n“O you who believe! Fear Allah and keep your duty to Him. And let every person look to what he has sent forth for tomorrow, and fear Allah. " +
                                "Verily, Allah is All-Aware of what you do” [al-Hashr 59:18].\n"+
                                "Try to learn the tafseer to one of your favourite surahs and your love for the Quran will blossom.", -1);
                        fastingModels.add(fastingModel);
                } else if (position == 5) {
                        FastingModel fastingModel = new FastingModel("“Hold firmly to the rope of Allah all together and do not become divided. Remember the favour of Allah upon you, when you were enemies and he brought your hearts together and you became brothers by his favour.” [Al Imran 3:103]" +
                                "\n\nOne of the beautiful aspects of Ramadan is the Taraweeh prayers. " +
                                "This is a special aspect exclusive to Ramadan. It was a revived Sunnah of the Prophet (saw) by Umar (ra)." +
                                " As a result, we Muslims build stronger bonds of brotherhood by praying in congregation." +
                                "\n\nAbu Hurayrah (ra) said: The Messenger of Allah (saw) used to encourage us to pray at night in Ramadan, without making it obligatory. " +
                                "Then he said, “Whoever prays at night in Ramadan out of faith and the hope of reward, all his previous sins will be forgiven.”", -1);
                        fastingModels.add(fastingModel);
                } else if (position == 6) {
                        FastingModel fastingModel = new FastingModel("“Wealth will not be decreased by giving to charity. And a forgiving slave must be rewarded by Allah with authority”\n[Narrated by Muslim]." +
                                "\n\nOne of the virtues of fasting in the month of Ramadan is our eagerness to give to those who are suffering, domestically and around the world. " +
                                "The Prophet (saw) was the most generous in the month of Ramadan. By fasting in this month, and having a restriction from food and drink, " +
                                "we can focus on the noble consequence of charity. Empathy for the poor. " +
                                "If we realise that the Rizq of the ones suffering is written with one of us, we develop a stronger inclination to give. " +
                                "Charity never decreases our wealth, we are always recompensed as Allah has promised, and this can be in many facets of our lives." +
                                "\n\n“Indeed, Allah the Exalted is the Giver, He love generosity and noble manners, He detest bad manners.”" +
                                "[Narrated by Al Baihaqi]" +
                                "\n\nWe pray the above virtues are of benefit and Allah (swt) allows us to reap the rewards to transform our lives in this blessed month", -1);
                        fastingModels.add(fastingModel);
                } else if (position == 7) {
                        // Position 7 is the only article that ends with an extra image row after
                        // its text.
                        FastingModel fastingModel = new FastingModel("As Muslims, we fast for Allah (swt) and therefore focus on the spiritual benefits of fasting. " +
                                "But fasting also has untold physical benefits. Recent scientific studies show that it can " +
                                "regenerate the immune system, and might even boost the cancer-curing effects of chemotherapy in cancer patients undergoing treatment!\n" +
                                "\n" +
                                "Numerous studies have discovered that fasting can help you live longer, control your weight, improve your mood and concentration, increase your energy level, and improve the quality of your sleep.\n" +
                                "\n" +
                                "Scientists continue to research the miraculous benefits of this ancient religious tradition.", -1);
                        fastingModels.add(fastingModel);
                        // Reuses the variable for a second model with empty text and the
                        // end-of-page drawable, so position 7 yields two rows while every other
                        // position yields one.
                        fastingModel = new FastingModel("", R.drawable.ic_quran_month_page_end);
                        fastingModels.add(fastingModel);
                }
                // The adapter gets this activity as its context together with the filled list,
                // which at this point holds one item, or two for position 7.
                FastingSectionListAdapter fastingSectionListAdapter = new FastingSectionListAdapter
                        (FastingSectionDetails.this, fastingModels);
                recyclerView.setAdapter(fastingSectionListAdapter);

        }

}
