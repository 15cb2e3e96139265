/*
 * Shows one client's payment history for a date range as a paged list, a line chart and a row of
 * totals. onCreate sets a default range covering the past year and requests page 1. loadPayments
 * sends each request, and the answer comes back through EventBus to onSuccessEvent or
 * onErrorEvent, which receive events only between onStart and onStop. Scrolling to the bottom
 * requests the next page while the server's total is larger than the loaded count, and choosing
 * dates in ReportDialog starts again at page 1. The adapter and the chart both read the shared
 * paymentHistories list, which page 1 replaces and later pages extend.
 */
package com.elsaro.trainerapp.view.dashboard.clients.personalTraining;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.ybq.android.spinkit.SpinKitView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.application.AppApplication;
import com.elsaro.trainerapp.model.clients.personalTraining.PaymentHistory;
import com.elsaro.trainerapp.model.clients.personalTraining.PaymentHistoryDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

import app.common.AppConstants;
import app.common.Logger;
import app.common.TrainerPrefs;
import app.common.UiHelper;
import app.filter.ReportDialog;
import app.network.callback.ClientRepository;
import app.network.callback.PaymentHistoryCallback;
import app.payments.sheet.PaymentHistorySheet;
import app.subscriptions.list.PaymentHistoryAdapter;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Acts as its own click listener for the back, calendar and reset views, and as the ReportDialog
 * listener that receives the chosen range.
 */
public class PaymentHistoryActivity extends AppCompatActivity implements View.OnClickListener,
        ReportDialog.ReportListener {

    public LineChart paymentChart;
    public LinearLayout mainContainer;
    public RelativeLayout navBarLayout;
    public ImageButton backButton;
    public ImageView calendarImage;
    public NestedScrollView scrollView;
    public TextView headingText;
    public RelativeLayout filterLayout;
    public TextView selectDateLabel;
    public TextView resetLabel;
    public RecyclerView paymentRecyclerView;
    public TextView noDataLabel;
    public SpinKitView loader;
    public LinearLayout paymentStatusLayout;
    public TextView totalAmountText;
    public TextView totalAmountLabel;
    public TextView totalPaidAmountText;
    public TextView totalPaidAmountLabel;
    public TextView totalPendingAmountText;
    public TextView totalPendingAmountLabel;
    public View paymentStatusView;

    /**
     * Read from the launching intent's "clientId" extra and sent with every page request.
     */
    public String clientId = "";
    public PaymentHistoryAdapter paymentAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * pageNumber is the 1-based page last requested. totalCount is the server's total item count,
     * compared with the adapter's item count to decide whether another page exists.
     */
    public int pageNumber = 1, totalCount;
    /**
     * Kept in yyyy-MM-dd form because they are passed to the API as they stand.
     */
    public String startDate = "", endDate = "";
    /**
     * The one list read by both the adapter and populateChart, so a change here must be followed
     * by notifyDataSetChanged and a chart rebuild.
     */
    public ArrayList<PaymentHistory> paymentHistories = new ArrayList<>();
    /**
     * Decides in onSuccessEvent whether filterLayout is shown; onDatesSelected sets it from the
     * dialog's flag.
     */
    public boolean filterVisible = false;
    /**
     * Display form of the chosen start date; if parsing fails it keeps its previous value, which
     * is initially "".
     */
    public String formattedStartDate = "";
    public String formattedEndDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and hides the window content in the recent-apps view, but
        // only in live builds.
        if (AppApplication.liveBuild) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_payment_history);
        try {
            paymentChart = (LineChart) findViewById(R.id.chart);
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            navBarLayout = (RelativeLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            calendarImage = (ImageView) findViewById(R.id.calendarImg);
            scrollView = (NestedScrollView) findViewById(com.ydl.fitsculpturetrainer.R.id.scrollView);
            headingText = (TextView) findViewById(R.id.txtScreenHeading);
            filterLayout = (RelativeLayout) findViewById(R.id.filterLayout);
            selectDateLabel = (TextView) findViewById(R.id.selectDateLbl);
            resetLabel = (TextView) findViewById(R.id.resetLbl);
            paymentRecyclerView = (RecyclerView) findViewById(R.id.rvPayment);
            noDataLabel = (TextView) findViewById(R.id.noDataLbl);
            loader = (SpinKitView) findViewById(R.id.loaderSpinkit);
            paymentStatusLayout = (LinearLayout) findViewById(R.id.linearPaymentStatus);
            totalAmountText = (TextView) findViewById(R.id.txtTotalAmount);
            totalAmountLabel = (TextView) findViewById(R.id.lblTotalAmount);
            totalPaidAmountText = (TextView) findViewById(R.id.txtTotalPaidAmount);
            totalPaidAmountLabel = (TextView) findViewById(R.id.lblTotalPaidAmount);
            totalPendingAmountText = (TextView) findViewById(R.id.txtTotalPendingAmount);
            totalPendingAmountLabel = (TextView) findViewById(R.id.lblTotalPendingAmount);
            paymentStatusView = (View) findViewById(R.id.paymentStatusView);

            backButton.setOnClickListener(this);
            calendarImage.setOnClickListener(this);
            resetLabel.setOnClickListener(this);

            // Result views stay hidden until a response arrives; filterLayout is shown again a few
            // lines below.
            UiHelper.hideViews(paymentRecyclerView, noDataLabel, loader, paymentStatusLayout, paymentStatusView,
                    filterLayout);

            Intent curIn = getIntent();
            clientId = curIn.getStringExtra("clientId");

            filterVisible = true;
            UiHelper.showViews(filterLayout);

            Calendar c = Calendar.getInstance();
            // A fixed Locale keeps the API dates in ASCII digits whatever the device's default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // The end date is today and the start date is the same calendar day one year earlier.
            // Each is formatted twice: yyyy-MM-dd for the API and dd MMM yyyy for the label.
            endDate = dateFormat.format(c.getTime());
            String eDate = UiHelper.formatDate(c.getTime(), "dd MMM yyyy");
            c.add(Calendar.YEAR, -1);
            startDate = dateFormat.format(c.getTime());
            String sDate = UiHelper.formatDate(c.getTime(), "dd MMM yyyy");
            selectDateLabel.setText("Date: " + sDate + " to " + eDate);


            // This is page 1, so loadPayments shows the full-screen loading indicator instead of
            // the inline loader.
            loadPayments(clientId, pageNumber, startDate, endDate);

            // Adapter setup
            paymentAdapter = new PaymentHistoryAdapter(this, paymentHistories);
            paymentRecyclerView.setAdapter(paymentAdapter);
            layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            paymentRecyclerView.setLayoutManager(layoutManager);
            paymentRecyclerView.setHasFixedSize(true);
            // With nested scrolling off, the list scrolls as part of the NestedScrollView, so
            // paging is driven from the scroll view's listener below.
            paymentRecyclerView.setNestedScrollingEnabled(false);
            resetLabel.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The last child is the scroll content; its height minus the viewport height
                    // is the largest possible scrollY.
                    View lastChild = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);

                    // Scrolled down to the bottom of the content
                    if (lastChild != null
                            && scrollY >= lastChild.getMeasuredHeight() - nestedScrollView.getMeasuredHeight()
                            && scrollY > oldScrollY) {
                        // Worked example: with totalCount 25, 10 items loaded, 10 attached
                        // children and first visible position 0, the sum 10 reaches 10 and page 2
                        // is requested. Once 25 are loaded, the totalCount check stops further
                        // requests.
                        int pastVisibleItems = layoutManager.getChildCount();
                        int visibleItemCount = layoutManager.findFirstVisibleItemPosition();
                        int totalItemCount = layoutManager.getItemCount();
                        if (totalItemCount < totalCount) {
                            if ((pastVisibleItems + visibleItemCount) >= totalItemCount) {
                                // The page is raised before the request, so the success handler
                                // appends and a retry after an error asks for the same page.
                                pageNumber++;
                                loadPayments(clientId, pageNumber, startDate, endDate);
                            }
                        }
                    }
                }
            });

            applyViewStates();
        } catch (Exception e) {
            // Any exception during setup is only logged, and the screen stays as far as it got.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    // Populate chart with payment data
    public final void populateChart() {
        ArrayList<Entry> yVals = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<String> datesArr = new ArrayList<>();

        // Each entry's x index is its position in paymentHistories, so a tapped point maps
        // straight back to its record.
        for (int i = 0; i < paymentHistories.size(); i++) {
            Entry dataEntry;
            String paymentDate;

            PaymentHistory paymentHistory = paymentHistories.get(i);

            // Uses the payment amount when present and otherwise the ex-payment amount and date. A
            // non-numeric amount makes parseFloat throw out of this method.
            if (paymentHistory.getPaymentAmount() != null && !paymentHistory.getPaymentAmount().equals("")) {
                dataEntry = new Entry(Float.parseFloat(paymentHistory.getPaymentAmount()), i);
                paymentDate = paymentHistory.getPaymentDate();
            } else {
                dataEntry = new Entry(Float.parseFloat(paymentHistory.getExpaymentAmount()), i);
                paymentDate = paymentHistory.getExpaymentDate();
            }
            yVals.add(dataEntry);
            datesArr.add(paymentDate);
            // One blank label per entry, so the x axis carries no text while indexes stay aligned
            // with the entries.
            xVals.add("");
        }

        LineDataSet dataSet = new LineDataSet(yVals, "payment");
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setDrawHorizontalHighlightIndicator(true);
        dataSet.setDrawValues(false);
        dataSet.setColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorPrimary));
        dataSet.setCircleColor(ContextCompat.getColor(this, com.ydl.fitsculpturetrainer.R.color.colorAccent));
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(4f);
        dataSet.setDrawCircleHole(true);
        dataSet.setFillAlpha(65);
        dataSet.setValueTextSize(10f);
        dataSet.setValueTypeface(Typeface.DEFAULT);
        dataSet.setHighLightColor(Color.RED);
        LineData data = new LineData(xVals, dataSet);
        paymentChart.getLegend().setEnabled(false);
        paymentChart.setTouchEnabled(true);
        paymentChart.setClickable(true);
        paymentChart.setPinchZoom(false);
        paymentChart.setDoubleTapToZoomEnabled(false);
        paymentChart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        paymentChart.getAxisRight().setEnabled(false);
        paymentChart.setDescription("");
        paymentChart.getXAxis().setDrawGridLines(false);
        paymentChart.getXAxis().setAvoidFirstLastClipping(true);
        paymentChart.setExtraOffsets(4f, 0f, 4f, 1f);
        paymentChart.animateXY(1000, 1000);
        // Example: 1500.0 becomes "1500.0", then "1500." after the trailing zeros go, then "1500",
        // shown as "Rs. 1500"; 2.5 stays "Rs. 2.5".
        paymentChart.getAxisLeft().setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, YAxis axisBase) {
                String value = v + "";
                // Without the decimal-point check, a string such as "100" would lose its zeros and
                // become "1".
                if (value.contains(".")) {
                    value = value.replaceAll("0*$", "");
                    value = value.replaceAll("\\.$", "");
                }
                return "Rs. " + value;
            }
        });
        paymentChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                new PaymentHistorySheet();
                // The tapped record is handed over through the static field, which is set before
                // the sheet is shown.
                PaymentHistorySheet.paymentHistory = paymentHistories.get(entry.getXIndex());
                PaymentHistorySheet chatBottomSheet = new PaymentHistorySheet();
                chatBottomSheet.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onNothingSelected() {

            }
        });
        paymentChart.setHighlightPerTapEnabled(true);
        // Old data sets are cleared before the rebuilt data is set, so each page shows one line
        // drawn from the whole list.
        if (paymentChart.getLineData() != null) {
            ChartData lineData = paymentChart.getLineData();
            lineData.getDataSets().clear();
            lineData.notifyDataChanged();
        }
        paymentChart.setData(data);
        paymentChart.invalidate();
        UiHelper.showViews(paymentChart);
    }

    // Load payment history
    public void loadPayments(String clientId, int pageNumber, String startDate, String endDate) {
        // The repository gets this class's name, and onErrorEvent compares ErrorResponse class
        // names against the same string.
        ClientRepository clientRepository = new ClientRepository(this, PaymentHistoryActivity.class.getName());
        ClientRepository.clientApi.paymentHistory(AppConstants.apiKey, "application/x-www-form-urlencoded",
                TrainerPrefs.getInstance().getString(TrainerPrefs.trainerIdKey, ""),
                clientId, pageNumber, startDate, endDate).enqueue(new PaymentHistoryCallback(clientRepository));
        // Page 1 gets the full-screen loading indicator, and later pages get only the inline
        // spinner below the list.
        if (pageNumber == 1) {
            UiHelper.showLoading(this);
        } else {
            UiHelper.showViews(loader);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            // Reset and the calendar icon both open the same date dialog; the range changes only
            // through onDatesSelected.
            case R.id.resetLbl:
            case R.id.calendarImg:
                ReportDialog datePickerDialog = new ReportDialog();
                datePickerDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onDatesSelected(String strtDate, String endDate, boolean isFilteApplied) {
        try {
            startDate = strtDate;
            this.endDate = endDate;
            filterVisible = isFilteApplied;
            // Each date is parsed separately, so a bad start date still lets the end date be
            // formatted.
            try {
                formattedStartDate = UiHelper.formatDate(UiHelper.parseDate(strtDate, "yyyy-MM-dd"), "dd MMM yyyy");
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
            try {
                formattedEndDate = UiHelper.formatDate(UiHelper.parseDate(endDate, "yyyy-MM-dd"), "dd MMM yyyy");
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
            selectDateLabel.setText("Date: " + formattedStartDate + " to " + formattedEndDate);
            // Going back to page 1 makes the next success replace the list instead of appending to
            // it.
            pageNumber = 1;
            loadPayments(clientId, pageNumber, strtDate, endDate);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any progress shown by showLoading so it does not outlive the activity.
        UiHelper.dismissProgress(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse eventData) {
        // Every subscriber registered on the default bus receives each ErrorResponse, so only
        // errors tagged with this class are handled here.
        if (eventData.getClassName().equals(PaymentHistoryActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.hideViews(loader);
            UiHelper.showSnackbarWithAction(mainContainer, "Unable to load data", 0, "RETRY",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retries with the current page and range, which the page-advance step
                            // above has already moved to the failed page.
                            loadPayments(clientId, pageNumber, startDate, endDate);
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so responses that arrive while the activity
        // is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(PaymentHistoryDO historyDO) {
        UiHelper.dismissProgress(this);
        UiHelper.hideViews(loader);
        try {
            UiHelper.showViews(navBarLayout, headingText);
            if (filterVisible) {
                UiHelper.showViews(filterLayout);
            } else {
                UiHelper.hideViews(filterLayout);
            }

            // Only the first stats element is read; an empty value is shown as "--".
            if (historyDO.getOverAllStats() != null && historyDO.getOverAllStats().size() > 0) {
                UiHelper.showViews(paymentStatusLayout, paymentStatusView);
                if (historyDO.getOverAllStats().get(0).getTotalAmount() != null && !historyDO.getOverAllStats().get(0).getTotalAmount()
                        .equalsIgnoreCase("")) {
                    totalAmountText.setText("Rs. " + historyDO.getOverAllStats().get(0).getTotalAmount());
                } else {
                    totalAmountText.setText("--");
                }
                if (historyDO.getOverAllStats().get(0).getTotalPaidAmount() != null && !historyDO.getOverAllStats().get(0).getTotalPaidAmount()
                        .equalsIgnoreCase("")) {
                    totalPaidAmountText.setText("Rs. " + historyDO.getOverAllStats().get(0).getTotalPaidAmount());
                } else {
                    totalPaidAmountText.setText("--");
                }
                if (historyDO.getOverAllStats().get(0).getTotalPendingAmount() != null && !historyDO.getOverAllStats().get(0).getTotalPendingAmount()
                        .equalsIgnoreCase("")) {
                    totalPendingAmountText.setText("Rs. " + historyDO.getOverAllStats().get(0).getTotalPendingAmount());
                } else {
                    totalPendingAmountText.setText("--");
                }
            } else {
                UiHelper.hideViews(paymentStatusLayout, paymentStatusView);
            }

            // The empty message is used only for page 1. On any other page, an empty response
            // adds nothing to the list.
            if (historyDO.getPaymentHistory().size() == 0 && pageNumber == 1) {
                UiHelper.hideViews(paymentRecyclerView, paymentChart);
                UiHelper.showViews(noDataLabel);
                noDataLabel.setText("No Payment History found.");
            } else {
                UiHelper.hideViews(noDataLabel);
                UiHelper.showViews(paymentRecyclerView);
                // The count is parsed before the list is changed, so a missing or non-numeric
                // total leaves the previous list and chart unchanged.
                totalCount = Integer.parseInt(historyDO.getTotalCount());
                // The first page replaces the list, and each later page is appended to it.
                if (pageNumber == 1) {
                    paymentHistories.clear();
                }
                paymentHistories.addAll(historyDO.getPaymentHistory());
                // The adapter must be told after the shared list changes so the rows match the
                // data the chart is built from.
                paymentAdapter.notifyDataSetChanged();
                // The chart is rebuilt from the whole accumulated list on every page, not just
                // from the new items.
                populateChart();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    // Apply custom fonts on views
    public final void applyViewStates() {
        // Bold is applied to the heading and reset link, regular to the values and labels shown
        // with data, and light to the totals' captions.
        UiHelper.applyBoldFont(this, headingText, resetLabel);
        UiHelper.applyRegularFont(this, noDataLabel, selectDateLabel, totalAmountText, totalPaidAmountText,
                totalPendingAmountText);
        UiHelper.applyLightFont(this, totalAmountLabel, totalPaidAmountLabel, totalPendingAmountLabel);
    }
}
