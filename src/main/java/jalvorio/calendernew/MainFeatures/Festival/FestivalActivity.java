/*
 * Shows one month's festivals from an XML document as a list in which, for users who are online
 * and have not bought ad removal, an ad row follows every third festival. onCreate wires the back,
 * previous and next buttons, picks the starting month and runs loadFestivals. loadFestivals walks
 * the loader's festivalNodes to the month-th array node, turns each dict child into a name/date
 * map and hands the list to a new FestivalAdapter. The previous and next buttons wrap month within
 * 1..12, refresh the title and reload the list.
 */
package jalvorio.calendernew.MainFeatures.Festival;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.calendar.adapter.FestivalAdapter;
import app.calendar.AssetReader;
import app.calendar.PurchaseStore;
import app.data.xml.FestivalXmlLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import jalvorio.calendernew.R;

public class FestivalActivity extends AppCompatActivity {
    /**
     * Month on screen, kept in 1..12 by the prev/next handlers; it counts array nodes, so 1
     * selects the first array node.
     */
    public int month;
    public RecyclerView recyclerView;
    public ArrayList<HashMap<String,String>> items = new ArrayList<>();
    public FestivalXmlLoader xmlData;
    public TextView titleView;
    public int changeCount = 0;
    public void loadFestivals(){
        items.clear();

        // the month's festivals are in the month-th <array> node
        int remaining = this.month;
        Node value = null;
        // If there are fewer array nodes than month, the loop ends with value on the last node of
        // the list, whatever its name.
        for (int i = 0; i < xmlData.festivalNodes.getLength(); i++) {
            value = xmlData.festivalNodes.item(i);
            if (value.getNodeName().equals("array") && --remaining == 0) {
                break;
            }
        }
        NodeList festivalNodes = value.getChildNodes();
        ArrayList<HashMap<String,String>> holidayItems = new ArrayList<>();

        // List size at which the next ad row goes in: after the third festival the size is 3, an
        // ad row makes it 4 and the mark moves to 7, so ads land at positions 3, 7, 11 with three
        // festivals between each.
        int loadAdMob = 3;
        boolean isAdsRemove = PurchaseStore.getInstance(this).getPurchaseItems().contains("ads.remove");
        boolean isOnline = AssetReader.isNetworkAvailable(this);
        for(int i=0;i<festivalNodes.getLength();i++){
            HashMap map = new HashMap();
            Node node = festivalNodes.item(i);
            if(node.getNodeName().equals("dict")){
                // Name is the text inside the dict's fourth child node.
                map.put("name",node.getFirstChild().getNextSibling()
                        .getNextSibling().getNextSibling()
                        .getFirstChild().getNodeValue());
                // Date is the text within the second child of the dict's next-to-last child node,
                // one level deeper than the date lookup in the holiday list.
                map.put("date",node.getLastChild().getPreviousSibling()
                        .getFirstChild().getNextSibling()
                        .getFirstChild().getNodeValue());
                // "no" marks a festival row and "ok" an ad row, which carries no name or date.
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
        this.items = holidayItems;
        if(!items.isEmpty()){
            FestivalAdapter festivalAdapter = new FestivalAdapter(items,false,this);
            // A fresh adapter and layout manager are set on every non-empty load, so each month
            // switch rebuilds the list rather than updating the old adapter.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
            recyclerView.setAdapter(festivalAdapter);
        } else if (recyclerView.getAdapter() != null) {
            // the shown adapter still holds the list that was cleared above
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);
        xmlData = new FestivalXmlLoader(this);
        recyclerView = findViewById(R.id.rv_festival);

        findViewById(R.id.festival_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FestivalActivity.this.onBackPressed();
            }
        });

        findViewById(R.id.festival_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month = month <= 1 ? 12 : month-1;
                updateTitle();
                FestivalActivity.this.loadFestivals();
                changeCount += 1;
            }

        });

        findViewById(R.id.festival_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month = month >= 12 ? 1 : month+1;
                updateTitle();
                FestivalActivity.this.loadFestivals();
                changeCount += 1;
            }

        });

        // Starts at the current month only when the current year equals the year in this check;
        // any other year opens on month 1.
        month = AssetReader.currentYear() == 2020 ? AssetReader.currentMonth() : 1 ;
        loadFestivals();
        titleView = findViewById(R.id.festival_labTitle);
        // titleView is looked up only after the first load, so updateTitle must come after that
        // lookup; the button handlers call it only on taps, which arrive after onCreate returns.
        updateTitle();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void updateTitle(){
        // formatFixedDate takes a zero-based month, so month 1 is passed as 0.
        String title = AssetReader.formatFixedDate("MMMM yyyy",this.month-1,1,false);
        titleView.setText(title);
    }
}
