/*
 * Shows the holidays of one month for one category. The categories are the key nodes of the
 * loader's holidayNodes and appear as styled radio-button tabs. onCreate builds the tabs, checks
 * the first one, stores its label in selectedTab and loads the starting month. loadHolidays finds
 * the key whose text equals selectedTab, takes the month-th array node under the element after it,
 * turns each dict into a name/date map and inserts an ad row after every three holidays for online
 * users without ad removal. An empty month swaps the list card for an empty-state layout, and the
 * previous and next buttons wrap month within 1..12 and reload.
 */
package jalvorio.calendernew.MainFeatures.Holiday;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar.adapter.FestivalAdapter;
import app.holiday.listeners.HolidayClickListener;
import app.calendar.AssetReader;
import app.calendar.PurchaseStore;
import app.data.xml.HolidayXmlLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import jalvorio.calendernew.R;

public class HolidayActivity extends AppCompatActivity {
    public int month;
    public HolidayXmlLoader xmlData;
    public TextView titleView;
    public CardView cardView;
    public LinearLayout emptyLayout;
    /**
     * Pixels per density-independent pixel, for example 2.0 on a screen where 1dp is 2px; it sizes
     * the tab margins and padding.
     */
    public float density;
    public ArrayList<HashMap<String,String>> holidays = new ArrayList<>();
    public RecyclerView holidayList;
    public RadioGroup tabGroup;
    public int changeCount = 0;
    /**
     * Label of the tab whose holidays loadHolidays shows; it must equal some key node's text for
     * any month to load.
     */
    public String selectedTab;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);
        xmlData = new HolidayXmlLoader(this);
        // Converting 1dp with applyDimension gives the pixel factor for this screen.
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        cardView = findViewById(R.id.llcrt);
        holidayList = findViewById(R.id.rv_festival);
        emptyLayout = findViewById(R.id.lyholiday);


        findViewById(R.id.holiday_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HolidayActivity.this.onBackPressed();
            }
        });

        findViewById(R.id.holiday_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month = month <= 1 ? 12 : month-1;
                updateTitle();
                HolidayActivity.this.loadHolidays();
                changeCount += 1;
            }

        });

        findViewById(R.id.holiday_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month = month >= 12 ? 1 : month+1;
                updateTitle();
                HolidayActivity.this.loadHolidays();
                changeCount += 1;
            }

        });

        tabGroup = findViewById(R.id.holiday_layTab);
        // every <key> node names one tab
        ArrayList<String> tabs = new ArrayList<>();
        for (int i = 0; i < xmlData.holidayNodes.getLength(); i++) {
            Node node = xmlData.holidayNodes.item(i);
            if (node.getNodeName().equals("key")) {
                tabs.add(node.getFirstChild().getNodeValue());
            }
        }

        // Labels keep document order, so array[0] is the text of the first key node.
        String[] array = tabs.toArray(new String[tabs.size()]);

        for (int i=0;i<array.length;i++) {
            String label = array[i];
            RadioButton tab = new RadioButton(tabGroup.getContext());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams
                    (RadioGroup.LayoutParams.WRAP_CONTENT,
                            RadioGroup.LayoutParams.WRAP_CONTENT);
            // Side margins of 5dp, for example 10px at density 2.0; the int cast drops fractions,
            // so density 1.5 gives 7px rather than 7.5.
            int gap = (int) (5 * density);
            params.setMargins(gap,0,gap,0);
            tab.setLayoutParams(params);
            int pad = (int) (10 * density);
            tab.setPadding(pad,pad,pad,pad);
            // A null button drawable removes the radio indicator, so each tab shows only its text
            // and background.
            tab.setButtonDrawable(null);
            tab.setBackground(getResources().getDrawable(R.drawable.tab_button_background));
            tab.setAllCaps(false);
            tab.setTextColor(getResources().getColorStateList(R.color.black));
            tab.setTextSize(15.0f);
            tab.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.font));
            tab.setText(label);
            // Each tab gets its own HolidayClickListener built on this activity.
            tab.setOnClickListener(new HolidayClickListener(this));
            tabGroup.addView(tab);
        }

        ((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
        // loadHolidays matches this label against key text, so it has to be set before the first
        // load below; both getChildAt(0) and array[0] need at least one key node.
        this.selectedTab = array[0];

        month = AssetReader.currentYear() == 2020 ? AssetReader.currentMonth() : 1 ;
        loadHolidays();
        // updateTitle writes to titleView, so it can only run after this lookup.
        titleView = findViewById(R.id.holiday_labTitle);
        updateTitle();


    }

    public void loadHolidays(){
        holidays.clear();

        // the selected tab's months follow its <key> node
        NodeList monthNodes = null;
        for (int i = 0; i < xmlData.holidayNodes.getLength(); i++) {
            Node node = xmlData.holidayNodes.item(i);
            if (node.getNodeName().equals("key") && node.getFirstChild().getNodeValue().equals(selectedTab)) {
                // The two getNextSibling steps pass over the node directly after the key and land
                // on the element whose children hold the months.
                monthNodes = node.getNextSibling().getNextSibling().getChildNodes();
                break;
            }
        }

        ArrayList<HashMap<String,String>> holidayItems = null;
        if(monthNodes != null){
            // the month's holidays are in the month-th <array> node
            int remaining = month;
            Node holidayValue = null;
            // With fewer array nodes than month, holidayValue ends on the last node of the list.
            for (int i = 0; i < monthNodes.getLength(); i++) {
                holidayValue = monthNodes.item(i);
                if (holidayValue.getNodeName().equals("array") && --remaining == 0) {
                    break;
                }
            }
            NodeList holidayNodes = holidayValue.getChildNodes();

            if(holidayNodes != null){
                holidayItems = new ArrayList<>();
                // Ad rows follow every third holiday: the mark starts at 3 and grows by 4, so 7
                // holidays give 9 rows with ads at positions 3 and 7.
                int loadAdMob = 3;
                boolean isAdsRemove = PurchaseStore.getInstance(this).getPurchaseItems().contains("ads.remove");
                boolean isOnline = AssetReader.isNetworkAvailable(this);
                for(int i=0;i<holidayNodes.getLength();i++){
                    HashMap map = new HashMap();
                    Node node = holidayNodes.item(i);
                    if(node.getNodeName().equals("dict")){
                        map.put("name",node.getFirstChild().getNextSibling()
                                .getNextSibling().getNextSibling()
                                .getFirstChild().getNodeValue());
                        // Date is the text directly inside the dict's next-to-last child, one
                        // level shallower than the festival date lookup.
                        map.put("date",node.getLastChild().getPreviousSibling()
                                .getFirstChild().getNodeValue());
                        map.put("isAdds","no");
                        holidayItems.add(map);

                        if((!isAdsRemove) && isOnline && (loadAdMob == holidayItems.size())) {
                            HashMap admap = new HashMap();
                            admap.put("isAdds","ok");
                            holidayItems.add(admap);
                            loadAdMob += 4;
                        }
                    }
                }
            }

        }
        // Replaces the field reference, so holidays stays null when no key matched selectedTab.
        this.holidays = holidayItems;


        // Only an empty, non-null list shows the empty-state layout; otherwise the card is shown
        // and a new adapter with true as its second argument is set.
        if(holidays != null && holidays.size() == 0){
            cardView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            cardView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            FestivalAdapter festivalAdapter = new FestivalAdapter(holidays,true,this);
            holidayList.setHasFixedSize(true);
            holidayList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            holidayList.setAdapter(festivalAdapter);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void updateTitle(){
        // formatFixedDate takes a zero-based month, so month 1 is passed as 0.
        String title = AssetReader.formatFixedDate("MMMM yyyy",this.month-1,1,true);
        titleView.setText(title);
    }
}
