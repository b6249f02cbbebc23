/*
 * Shows a month-by-month list of entries read from the plist-style XML that ShubXmlLoader exposes
 * as shubNodes, with one tab per top-level key and previous/next buttons that cycle the month
 * through 1 to 12. onCreate builds the tabs, selects the first one, sets the starting month and
 * fills the list. The month buttons change month, then refresh the title and rebuild the list.
 * refreshList reads the shared fields selectedKey and month, turns each dict of the chosen month
 * into a row map, and hands the rows to a new ShubAdapter, inserting ad rows between them when
 * allowed.
 */
package jalvorio.calendernew.MainFeatures.ShubMuhuruth;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.ShubAdapter;
import app.data.xml.ShubXmlLoader;
import app.shub.listeners.ShubClickListener;
import app.calendar.AssetReader;
import app.calendar.PurchaseStore;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import jalvorio.calendernew.R;

public class ShubActivity extends AppCompatActivity {

    /**
     * Pixels per dp for this display, used to turn the tab margin and padding from dp into pixels.
     */
    public float dpScale;
    public ShubXmlLoader plistParser;
    public CardView resultCard;
    public RecyclerView festivalRecycler;
    public LinearLayout emptyStateLayout;
    public int month;
    public RadioGroup tabGroup;
    public String selectedKey;
    /**
     * Rows shown by the adapter; each is a map holding either time, date, nakshatra, thithi and
     * isAdds "no", or only isAdds "ok" for an ad row.
     */
    public ArrayList<HashMap<String, String>> items = new ArrayList<>();
    /**
     * Counts month changes from the prev and next buttons; nothing in this class reads it.
     */
    public int changeCount = 0;
    public TextView titleLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shub);

        plistParser = new ShubXmlLoader(this);
        // Converting 1 dp yields the scale factor, so on a display of density 2 this is 2.0, and 5
        // dp of margin becomes 10 px.
        dpScale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

        resultCard = findViewById(R.id.llcrt);
        festivalRecycler = findViewById(R.id.rv_festival);
        emptyStateLayout = findViewById(R.id.lyshub);

        findViewById(R.id.shub_btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.shub_btnPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps backwards, so January (1) becomes December (12).
                month = month > 1 ? month - 1 : 12;
                updateTitle();
                refreshList();
                changeCount++;
            }
        });

        findViewById(R.id.shub_btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps forwards, so December (12) becomes January (1).
                month = month < 12 ? month + 1 : 1;
                updateTitle();
                refreshList();
                changeCount++;
            }
        });

        tabGroup = findViewById(R.id.shub_layTab);

        // Every top-level <key> of the plist names one tab
        ArrayList<String> tabNames = new ArrayList<>();
        for (int i = 0; i < plistParser.shubNodes.getLength(); i++) {
            Node node = plistParser.shubNodes.item(i);
            if (node.getNodeName().equals("key")) {
                tabNames.add(node.getFirstChild().getNodeValue());
            }
        }
        for (int i = 0; i < tabNames.size(); i++) {
            final String text = tabNames.get(i);

            final RadioButton rb = new RadioButton(tabGroup.getContext());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            // On a display of density 2, this gives 10 px side margins and 20 px padding on all
            // sides.
            final int margin = (int) (5.0f * dpScale);
            params.setMargins(margin, 0, margin, 0);
            rb.setLayoutParams(params);
            final int padding = (int) (dpScale * 10.0f);
            rb.setPadding(padding, padding, padding, padding);
            rb.setButtonDrawable(null);
            rb.setBackground(getResources().getDrawable(R.drawable.tab_button_background));

            rb.setAllCaps(false);
            rb.setTextColor(getResources().getColorStateList(R.color.black));
            rb.setTextSize(15.0f);
            rb.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.font));
            rb.setText(text);
            rb.setOnClickListener(new ShubClickListener(this));

            tabGroup.addView(rb);
        }

        ((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
        // The first tab starts selected; with no key entries, getChildAt(0) returns null and this
        // line throws a NullPointerException.
        selectedKey = tabNames.get(0);
        // In 2020 the list opens on the current month, and in any other year it opens on January.
        month = AssetReader.currentYear() == 2020 ? AssetReader.currentMonth() : 1;

        emptyStateLayout = findViewById(R.id.lyshub);

        refreshList();

        // titleLabel must be assigned before updateTitle runs; refreshList above does not use it.
        titleLabel = findViewById(R.id.shub_labTitle);
        updateTitle();
    }

    /**
     * Rebuilds items for selectedKey and month and installs a fresh adapter each time it is
     * called.
     */
    public void refreshList() {
        items.clear();

        // Find the section that follows the <key> of the selected tab
        NodeList monthArrays = null;
        for (int i = 0; i < plistParser.shubNodes.getLength(); i++) {
            Node keyNode = plistParser.shubNodes.item(i);
            if (keyNode.getNodeName().equals("key") && keyNode.getFirstChild().getNodeValue().equals(selectedKey)) {
                // The section is taken as the node two siblings after the matching key.
                monthArrays = keyNode.getNextSibling().getNextSibling().getChildNodes();
                break;
            }
        }

        ArrayList<HashMap<String, String>> array = null;
        if (monthArrays != null) {
            // Take the month-th <array> of that section
            int remaining = month;
            Node monthNode = null;
            for (int i = 0; i < monthArrays.getLength(); i++) {
                monthNode = monthArrays.item(i);
                if (monthNode.getNodeName().equals("array") && --remaining == 0) {
                    break;
                }
            }
            NodeList dicts = monthNode.getChildNodes();
            array = new ArrayList<>();
            boolean isAdsRemove = PurchaseStore.getInstance(this).getPurchaseItems().contains("ads.remove");
            boolean isShowAds = AssetReader.isNetworkAvailable(this);
            // Ad rows go in once the list holds adPos rows; adPos then grows by 4 to cover the
            // inserted ad plus three more data rows.
            int adPos = 3;
            for (int i = 0; i < dicts.getLength(); i++) {
                Node ch = dicts.item(i);
                if (ch.getNodeName().equals("dict")) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // Fields are read by child position, so they depend on the exact node layout
                    // of each dict, including whitespace text nodes. The date comes from the
                    // fourth child, and the time from the eighth child.
                    String time = ch.getFirstChild()
                            .getNextSibling()
                            .getNextSibling()
                            .getNextSibling()
                            .getNextSibling()
                            .getNextSibling()
                            .getNextSibling()
                            .getNextSibling()
                            .getFirstChild()
                            .getNodeValue();
                    // Reads the node just before the dict's last child.
                    String thithi = ch.getLastChild()
                            .getPreviousSibling()
                            .getFirstChild()
                            .getNodeValue();
                    // Reads the node five places before the dict's last child.
                    String nakshatra = ch.getLastChild()
                            .getPreviousSibling()
                            .getPreviousSibling()
                            .getPreviousSibling()
                            .getPreviousSibling()
                            .getPreviousSibling()
                            .getFirstChild()
                            .getNodeValue();
                    String date = ch.getFirstChild()
                            .getNextSibling()
                            .getNextSibling()
                            .getNextSibling()
                            .getFirstChild()
                            .getNodeValue();
                    hashMap.put("time", time);
                    hashMap.put("date", date);
                    hashMap.put("nakshatra", nakshatra);
                    hashMap.put("thithi", thithi);
                    hashMap.put("isAdds", "no");
                    array.add(hashMap);

                    // Ads are inserted only when the "ads.remove" purchase is absent and
                    // isNetworkAvailable allows them.
                    if (!isAdsRemove && isShowAds) {
                        // Trace: after data rows 1, 2 and 3, the size is 3, so an ad is added and
                        // adPos becomes 7. After rows 4, 5 and 6, the size is 7 and another ad
                        // follows. This gives one ad after every three data rows.
                        if (adPos == array.size()) {
                            HashMap<String, String> adRow = new HashMap<>();
                            adRow.put("isAdds", "ok");
                            array.add(adRow);
                            adPos += 4;
                        }
                    }
                }
            }
        }
        items = array;

        // An empty month hides the result card and shows the empty-state layout instead.
        if (items != null && items.size() == 0) {
            resultCard.setVisibility(View.GONE);
            emptyStateLayout.setVisibility(View.VISIBLE);
        } else {
            resultCard.setVisibility(View.VISIBLE);
            emptyStateLayout.setVisibility(View.GONE);

            // A new adapter is built on every refresh, so the previous one is simply replaced.
            ShubAdapter adapter = new ShubAdapter(items, true, this);
            festivalRecycler.setHasFixedSize(true);
            festivalRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            festivalRecycler.setAdapter(adapter);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void updateTitle() {
        // Formats with "MMMM yyyy" (full month name and year) and passes month - 1, so the 1-based
        // month 1 is given as 0.
        String s = AssetReader.formatFixedDate("MMMM yyyy", month - 1, 1, false);
        titleLabel.setText(s);
    }
}
