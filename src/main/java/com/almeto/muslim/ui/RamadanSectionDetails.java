/*
 * Shows the detail page for one Ramadan topic, chosen by the "position" extra that RamadanSection
 * sends. The same index picks a title from a fixed five-entry array and selects which hard-coded
 * text block, with an optional drawable, is wrapped in RamadanModel items.
 * RamadanSectionListAdapter then renders those items in a vertical RecyclerView. Position 4 is the
 * only case that adds a second, image-only item. The back image finishes the activity.
 */
package com.almeto.muslim.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almeto.muslim.R;
import com.almeto.muslim.adapters.RamadanSectionListAdapter;
import com.almeto.muslim.models.RamadanModel;

import java.util.ArrayList;
import java.util.List;

public class RamadanSectionDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ramadan_section_details);
        ImageView image = findViewById(R.id.image1);

        // These titles are keyed by the same index as the rows of the previous screen and as the
        // branches below, so entries 0 to 4 must stay in that order.
        String[] titleList = new String[]{
                "The Purpose of Fasting",
                "Ramadan Bloom",
                "Ramadan Planner",
                "Ramadan Duas",
                "The Month of the Quran"
        };

        // Finishing returns to the RamadanSection list that launched this screen.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView title = findViewById(R.id.text1);
        // Falls back to 0 when the extra is missing, so a launch without it shows the first
        // topic's title and text.
        int position = getIntent().getIntExtra("position", 0);
        // position is used directly as an array index, so only values 0 to 4 map to a title.
        // Example: position 3 shows "Ramadan Duas".
        title.setText(titleList[position]);

        // Unlike the list screen, no click listener is set here, so the rows are display-only as
        // far as this activity is concerned.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Exactly one branch below fills this list, and it is not changed once it reaches the
        // adapter.
        List<RamadanModel> dataSet = new ArrayList<>();

        // Each branch builds a RamadanModel from one long string plus an int. Positions 1, 2 and 4
        // pass a drawable resource id, while 0 and 3 pass -1 in that slot. Each branch's text must
        // stay in step with the title at the same index in titleList.
        if (position == 0) {
            RamadanModel item = new RamadanModel("Allah SWT has prescribed fasting for the whole" +
                    " month of Ramadan for those who are healthy, able, and over the age of puberty. " +
                    "It is a pillar of Faith without which our " +
                    "faith is incomplete \n\n" +
                    "Firstly:\n" +
                    "One of the names of Allah SWT is al-Hakeem (the Most Wise). " +
                    "The word Hakeem is derived from the same root as hukm (ruling) and hikmah (wisdom)." +
                    " Allah alone is the One Who issues rulings, and His rulings are the most wise and perfect.\u00a0\n" +
                    "Secondly:\u00a0\n" +
                    "Allaah does not prescribe any ruling but there is great wisdom behind it, which we may" +
                    " understand, or our minds may not be guided to understand it. " +
                    "We may know some of it but a great deal is hidden from us.\u00a0\n" +
                    "Thirdly:\u00a0\n" +
                    "Allaah has mentioned the reason and wisdom behind His enjoining of fasting upon us," +
                    " as He says (in the Quran):\u00a0\n" +
                    "\u201cO you who believe! Observing As-Sawm (the fasting) is prescribed for you as it was" +
                    " prescribed for those before you, that you may become Al-Muttaqoon (the pious)\u201d\n" +
                    "[al-Baqarah 2:183]\n\n" +
                    "Fasting is a means of attaining TAQWA (piety, being conscious of Allaah)," +
                    " and taqwa means doing that which Allaah has enjoined and avoiding that which He has forbidden." +
                    "\u00a0the Scholars have said Taqwa is both Love and Fear. It means to Love Allah SWT " +
                    "and to love to please Him and to Fear His punishment and be afraid of displeasing him.\n\n" +
                    "Fasting is one of the greatest means of helping a person to fulfil the commands of Islam.\n\n\u00a0" +
                    "The scholars (may Allaah have mercy on them) have mentioned: \n\n" +
                    "Among the reasons behind fasting are:\u00a0\n\n" +
                    "1 \u2013 Fasting is a means that makes us appreciate and give thanks for blessings. " +
                    "This increases our Shukr: gratitude" +
                    " . Fasting means giving up eating, drinking and intercourse, which are among the greatest pleasures." +
                    " By giving them up for a short time, we begin to appreciate their value. Often the blessings of" +
                    " Allaah are not recognised, but when you abstain from them, you begin to recognise them," +
                    " so this motivates you to be grateful for them.\n\n\u00a0" +
                    "2 \u2013 Fasting teaches us patience and self-discipline." +
                    " It helps a person give up haraam things, because if a person can give up halaal things in order to" +
                    " please Allaah and follow his Commands then he will be more likely to refrain from haraam things." +
                    " So fasting is a means of avoiding the things that Allaah has forbidden.\u00a0\n\n" +
                    "3 \u2013 Fasting enables us to control our desires and our Nafs. " +
                    "When a person is full his desires grow, but if he is hungry then his desire becomes weak." +
                    " Hence the Prophet (SAW) said: \u201cO young men! Whoever among you can afford to get married," +
                    " let him do so, for it is more effective in lowering the gaze and protecting one\u2019s chastity. " +
                    "Whoever cannot do that, let him fast, for it will be a shield for him.\u201d\u00a0\n\n" +
                    "4 \u2013 Fasting makes us feel compassion and empathy towards the poor, " +
                    "because when the fasting person tastes the pain of hunger for a while, " +
                    "he remembers those who are in this situation all the time," +
                    " so he will hasten to do acts of kindness to them and show compassion towards them." +
                    " \n\n\u00a05 \u2013 Fasting humiliates and weakens the Shaytaan; " +
                    "it weakens the effects of his whispers (waswaas) on a person and reduces his sins." +
                    " That is because the Shaytaan \u201cflows through the son of Adam like blood\u201d as the" +
                    " Prophet (peace and blessings of Allaah be upon him) said, " +
                    "but fasting narrows the passages through which the Shaytaan flows, so his influence grows less.\u00a0\n" +
                    "Shaykh al-Islam said in Majmoo\u2019 al-Fataawa, 25/246\u00a0\n\n" +
                    "6 \u2013 The fasting person is training himself to remember that" +
                    " Allaah is always watching, so he gives up the things" +
                    " that he desires even though he is able to take them, " +
                    "because he knows that Allaah can see him.\u00a0\n\n" +
                    "7 \u2013 Fasting means developing an attitude of asceticism towards this world and its desires," +
                    " and seeking Allah SWTs pleasure and Eternal Reward \n\n8 \u2013 Increase Good Habits:" +
                    " fasting saves time and effort taken up by cooking and eating. This makes more time" +
                    " available for ibadah and good deeds in shaa Allah.\n\n9- Fasting" +
                    " has many health benefits: It improves blood sugar and blood pressure levels, gives" +
                    " the digestive system a much needed break and increases healing and repair in the body among others.\n" +
                    "\n\n\nThese are some of the reasons why fasting is enjoined. We ask Allaah to help us to achieve" +
                    " them and to worship Him properly.\u00a0\n\nAnd Allaah knows best.\n\n" +
                    "(Adapted from Islamqa)\u00a0", -1);
            // A single text-only item, because this branch passes no drawable id.
            dataSet.add(item);
        } else if (position == 1) {
            RamadanModel item = new RamadanModel("As part of our Noor Circle Project " +
                    " we have designed and developed original and exclusive " +
                    "courses and services \n\n\uD83C\uDF3A Ramadan Bloom\uD83C\uDF3A\n\n" +
                    "A Unique and Inspiring Series from the Noor Circle Team\n\n" +
                    "Including:\n\n" +
                    "\uD83D\uDC9E A Weekly Halaqah \n\n" +
                    "\uD83D\uDCDA A Weekly Quran Class\n\n" +
                    "\uD83D\uDCD6 The QuranAt Fajr Recitation Class\n\n" +
                    "\uD83D\uDCD6 Surah Mulk Memorisation Challenge \n\n" +
                    "\uD83D\uDCD2 A Beautiful Ramadan Planner\n\n" +
                    "\uD83D\uDCF2 A Dedicated WhatsApp Group to share motivation, reminders & Zoom Links\n\n" +
                    "Email us to join the WhatsApp Group!\n\nhello@noorcircle.example", R.drawable.ic_ramadan_bloom);
            // One item pairing this text with its drawable.
            dataSet.add(item);
        } else if (position == 2) {
            RamadanModel item = new RamadanModel("Introducing your perfect Ramadan Companion! \uD83E\uDD70\n" +
                    "\n" +
                    "The Ramadan Bloom  Daily Planner\n" +
                    "\n" +
                    "As well as an amazing habit " +
                    "building app, at Noor Circle we have developed a Beautiful Ramadan Planner to really help you " +
                    "make the most of the \n" +
                    "Blessed Month of Ramadan \n" +
                    "\n" +
                    "Packed full of useful and unique features, it everything you need to make this your " +
                    "BEST Ramadan Ever!\n" +
                    "\n" +
                    "As a Ramadan Treat we are offering this amazing planner (usually \u00a312.99!) to all our kind donors and   lovely supporters \uD83D\uDC9D\n" +
                    "\n" +
                    "Its simple:\n" +
                    "\n" +
                    "\u2022 Donate to our Launchgood Campaign \n" +
                    "\n" +
                    "\u2022 Any amount is appreciated!\n" +
                    "\n" +
                    "\u2022 We'll send you the planner via email  \uD83D\uDCE7 \n" +
                    "\n" +
                    "Just download and print!\n" +
                    "\n" +
                    "Remember to click \"share email\" when donating or email us for more information " +
                    "hello@noorcircle.example \n" +
                    "\n" +
                    "http://LaunchGood.com/Noor_Circle\n" +
                    "\n" +
                    "Jazakillah khairan \uD83D\uDC95", R.drawable.ic_planner_main);
            // One item with the planner drawable.
            dataSet.add(item);
        } else if (position == 3) {
            // Text on making dua in Ramadan. It passes -1 rather than a drawable id, as position 0
            // does.
            RamadanModel item = new RamadanModel("Ramadan is the best time to make Dua. The Prophet" +
                    " SAW said \"The dua of the fasting person is not rejected\"\n" +
                    "\n" +
                    "Alhamdulillah!\n" +
                    "\n" +
                    "We have added a collection of beautiful duas to our Ramadan Planner - 1 " +
                    "Quranic Dua for every day of Ramadan.\n" +
                    "\n" +
                    "There's also notes and guidance on creating a Dua List to help you organise your duas and " +
                    "make sure nothing important is missed out!\n" +
                    "\n" +
                    "Contact us at hello@noorcircle.example to receive your Planner!\n" +
                    "\n" +
                    "Weve added beautiful Ramadan Dua videos to our Instagram page and YouTube Channel \n" +
                    "\n" +
                    "Just search \"Noor Circle  App\"", -1);
            // One text-only item, matching position 0's shape.
            dataSet.add(item);
        } else if (position == 4) {
            RamadanModel item = new RamadanModel("Ramadan is the Month of the Quran - the month when" +
                    " the Quraniv Verses were first revealed and a month were Muslims exerr " +
                    "themselves in " +
                    "Recitation and time with the Quran.\n\n" +
                    "Allah (SWT) says:\n\n\u201cThe month of Ramadan is that in " +
                    "which was revealed the Quran; a guidance for mankind, and clear " +
                    "proofs of the guidance, and the criterion (of right and wrong)\u201d. \n" +
                    "(Surah Baqarah)\n\nThe Prophet SAW would revise the whole Quran with Angel Jibraeel " +
                    "AS during Ramadan and he would read more Quran than other months." +
                    " The sahabah RAA would complete the Quran multiple times during this month. \n\n" +
                    "Add Quran reading to your daily routine using the Noor Circle App" +
                    " Quran section and make Quran a daily habit! \n\n" +
                    "We have also developed special Quran Classes to help you connect to the Quran and " +
                    "improve your learning and Recitation.\n\n" +
                    "We offer a FREE weekly Quran Class for all our Noor Circle Sisters via Zoom.\n\n" +
                    "The Quran At Fajr Class\n" +
                    "There's also a Daily Fajr Recitation Class for all our lovely supporters!\n\n" +
                    "Surah Mulk Memorisation Challenge \n" +
                    "Memorise Surah Mulk with 1 ayah a day practice sessions and individual feedback \n\n" +
                    "Contact hello@noorcircle.example for more info!", R.drawable.ic_month_of_quran);
            // First of the two items for this position.
            dataSet.add(item);
            // The empty text plus a drawable makes a trailing image-only row, so this list ends
            // with a picture after the text row.
            dataSet.add(new RamadanModel("", R.drawable.ic_quran_month_page_end));
        }
        // The finished list goes to the adapter. It holds one row for positions 0 to 3 and two
        // rows for position 4.
        RamadanSectionListAdapter adapter = new RamadanSectionListAdapter(this, dataSet);
        recyclerView.setAdapter(adapter);
    }
}
