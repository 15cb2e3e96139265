package com.elsaro.trainerapp.view.dashboard.pelsaNia;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rd.PageIndicatorView;
import com.ydl.fitsculpturetrainer.R;
import com.elsaro.trainerapp.model.generic.BlogsDO;
import com.elsaro.trainerapp.model.generic.SponsoredFeedDO;
import com.elsaro.trainerapp.network.response.ErrorResponse;
import com.elsaro.trainerapp.utils.CustomInputLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.common.Logger;
import app.common.UiHelper;
import app.trainer.core.ui.adapters.feed.SponsoredFeedAdapter;
import app.pelsania.listeners.CarouselScroller;
import app.pelsania.listeners.FemaleClickListener;
import app.pelsania.listeners.MaleClickListener;
import app.pelsania.activitylevel.ActivityLevelSheet;


public class ToolActivity extends AppCompatActivity implements ActivityLevelSheet.ActivityLevelListener {
    public RelativeLayout mainContainer, sponsoredFeedLayout;

    public RecyclerView horizontalRecyclerView;
    public PageIndicatorView pageIndicator;
    public List<BlogsDO> sponsoredFeedItems = new ArrayList<>();
    public Handler handler = new Handler();
    public Runnable autoScrollRunnable;
    public int currentPage = 0;

    public static int BMI_TYPE = 1;
    public static int BMR_TYPE = 2;
    public static int IDEAL_WEIGHT_TYPE = 4;

    public static String TOOL_TYPE_EXTRA = "TOOL_TYPE";
    public int toolType = 0;
    public ArrayList<String> resultList = new ArrayList<>();
    public TextView navBarTitle;
    public LinearLayout addNewLayout, resultLayout;
    public String gender = "male";
    public CardView femaleBtn, maleBtn;
    public CustomInputLayout heightField, heightInInchesField, weightField, heightInCmField, ageField, activityField;
    public ImageView maleTick, maleImg, femaleImg, femaleTick, resultIcon, resultTipIcon, tipIcon;
    public TextView tipTitle, tipDescription, resultTxt, resultTxtHeader, resultUnitTxt, resultTipDescription, viewHistoryLabel, viewHistoryText, bmiResultUnitTxt;
    public RelativeLayout tipLayout;
    public Button calculateBtn, goBackBtn, saveToLogsBtn, goToTrainersBtn;
    public CardView resultTipView;
    public LinearLayout viewHistoryLayout;
    public View divider1, divider2;
    public DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ideal_weight_tool);
        try {
            heightInCmField = findViewById(R.id.heightFieldInCm);
            heightInInchesField = findViewById(R.id.heightFieldInInches);
            mainContainer = findViewById(R.id.mainContainer);
            sponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
            horizontalRecyclerView = findViewById(R.id.horizontalRV);
            pageIndicator = findViewById(R.id.pageIndicator);
            goToTrainersBtn = findViewById(R.id.goToTrainers);
            bmiResultUnitTxt = findViewById(R.id.bmiResultUnitTxt);
            viewHistoryLayout = findViewById(R.id.viewHistoryLayout);
            viewHistoryText = findViewById(R.id.txtViewHistory);
            divider2 = findViewById(R.id.div2);
            resultTipView = findViewById(R.id.resultTipView);
            calculateBtn = findViewById(R.id.btnCalculate);
            resultLayout = findViewById(R.id.resultLayout);
            resultTipDescription = findViewById(R.id.resultTipDescription);
            resultTipIcon = findViewById(R.id.resultTipIcon);
            goBackBtn = findViewById(R.id.goBack);
            saveToLogsBtn = findViewById(R.id.saveToLogs);
            resultUnitTxt = findViewById(R.id.resultUnitTxt);
            resultTxt = findViewById(R.id.resultTxt);
            resultTxtHeader = findViewById(R.id.resultTxtHEader);
            resultIcon = findViewById(R.id.resultIcon);
            divider1 = findViewById(R.id.div1);
            femaleTick = findViewById(R.id.femaleTick);
            femaleImg = findViewById(R.id.femaleImg);
            maleTick = findViewById(R.id.maleTick);
            maleImg = findViewById(R.id.maleImg);
            femaleBtn = findViewById(R.id.femaleBtn);
            maleBtn = findViewById(R.id.maleBtn);
            ageField = findViewById(R.id.ageField);
            weightField = findViewById(R.id.weightField);
            heightField = findViewById(R.id.heightField);
            addNewLayout = findViewById(R.id.addNewLayout);
            activityField = findViewById(R.id.activityField);
            tipLayout = findViewById(R.id.tipLay);
            tipDescription = findViewById(R.id.tipDescription);
            tipTitle = findViewById(R.id.tipTitle);
            tipIcon = findViewById(R.id.tipIcon);
            navBarTitle = findViewById(R.id.navBarTitle);
            viewHistoryLabel = findViewById(R.id.lblViewHistory);
            UiHelper.applySemiboldFont(this, (TextView) findViewById(R.id.navBarTitle), tipTitle, calculateBtn, resultTxt, resultTxtHeader, viewHistoryLabel);
            UiHelper.applyLightFont(this, tipDescription, resultUnitTxt);
            UiHelper.applyRegularFont(this, goBackBtn, resultTipDescription);
            UiHelper.hideViews(tipLayout, resultLayout, resultTipView, viewHistoryLayout, viewHistoryLabel);

            findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            toolType = getIntent().getIntExtra(TOOL_TYPE_EXTRA, 0);

            activityField.disableEditing();
            activityField.hideChangeButton();
            heightInCmField.setChangeBtnTxt("Change to feet");
            heightField.setChangeBtnTxt("Change to cm");
            heightField.setEdtHintTxt("0.0");
            UiHelper.hideViews(heightInCmField);


            //Prefill the fields with values passed in the intent
            if (getIntent().getStringExtra("weightKg") != null && !getIntent().getStringExtra("weightKg").equalsIgnoreCase("")) {
                weightField.setEdtValue(getIntent().getStringExtra("weightKg"));
            }

            if (getIntent().getStringExtra("height") != null && !getIntent().getStringExtra("height").equalsIgnoreCase("")) {
                heightField.setEdtValue(getIntent().getStringExtra("height"));
            }

            if (getIntent().getStringExtra("age") != null && !getIntent().getStringExtra("age").equalsIgnoreCase("")) {
                ageField.setEdtValue(getIntent().getStringExtra("age"));
            }

            if (getIntent().getStringExtra("gender") != null && !getIntent().getStringExtra("gender").equalsIgnoreCase("")) {
                if (getIntent().getStringExtra("gender").equalsIgnoreCase("female")) {
                    //Highlight female button and unlight male button
                    gender = "female";
                    femaleBtn.setCardElevation(8);
                    maleBtn.setCardElevation(0);
                    UiHelper.hideViews(maleTick);
                    UiHelper.showViews(femaleTick);

                } else {
                    gender = "male";
                    maleBtn.setCardElevation(8);
                    femaleBtn.setCardElevation(0);
                    UiHelper.hideViews(femaleTick);
                    UiHelper.showViews(maleTick);
                }
            }

            configureToolView();

            maleBtn.setOnClickListener(new MaleClickListener(this));
            femaleBtn.setOnClickListener(new FemaleClickListener(this));

            //Set listeners for buttons
            setupListeners();

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO obj) {
        try {
            UiHelper.dismissProgress(this);
            if (obj.getScreenName().equals("PelsaNia")) {
                sponsoredFeedItems.clear();
                if (obj.getSponsoredFeed() != null && obj.getSponsoredFeed().size() > 0) {
                    sponsoredFeedItems = obj.getSponsoredFeed();
                    UiHelper.showViews(sponsoredFeedLayout);
                    horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(ToolActivity.this, LinearLayoutManager.HORIZONTAL, false));
                    SponsoredFeedAdapter adapter = new SponsoredFeedAdapter(this, obj.getSponsoredFeed(), true, 0, false, "","");
                    horizontalRecyclerView.setAdapter(adapter);
                    if (obj.getSponsoredFeed().size() > 1) {
                        UiHelper.showViews(pageIndicator);
                        horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        PagerSnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(horizontalRecyclerView);
                        pageIndicator.setCount(adapter.getItemCount());
                        horizontalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                    pageIndicator.setSelection(currentPage);
                                }
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                currentPage = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPage);
                            }
                        });


                        if (autoScrollRunnable != null) {
                            handler.removeCallbacks(autoScrollRunnable);
                        }
                        if (autoScrollRunnable == null) {
                            autoScrollRunnable = new CarouselScroller(this);
                        }
                        handler.postDelayed(autoScrollRunnable, 3000);
                    } else {
                        UiHelper.hideViews(pageIndicator);
                    }
                } else {
                    UiHelper.hideViews(sponsoredFeedLayout);
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onActivityLevelSelected(double code, String selectedText, double activityNumber) {
        activityField.setLabelValue(selectedText);
        activityField.setEdtValue(code + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UiHelper.dismissProgress(this);
        if (autoScrollRunnable != null) {
            handler.removeCallbacks(autoScrollRunnable);
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse obj) {
        if (obj.getClassName().equals(ToolActivity.class.getName())) {
            UiHelper.dismissProgress(this);
            UiHelper.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    public final void setupListeners() {
        heightField.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiHelper.showViews(heightInCmField);
                UiHelper.hideViews(heightField);
            }
        });

        heightInCmField.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiHelper.hideViews(heightInCmField);
                UiHelper.showViews(heightField);
            }
        });

        activityField.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    Logger.logError(e.getLocalizedMessage());
                }
                ActivityLevelSheet sheet = ActivityLevelSheet.newInstance();
                sheet.show(getSupportFragmentManager(), "DAYS_SHEET");
            }
        });

        calculateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (toolType) {
                    case 1: // BMI
                        resultList = calculateBmi();
                        if (resultList.size() == 0) return;

                        resultTxtHeader.setText("BMI Score is");
                        resultTxt.setText(resultList.get(0));
                        bmiResultUnitTxt.setText(resultList.get(1));
                        break;
                    case 2: // BMR
                        resultList = calculateBmr();
                        if (resultList.size() == 0) return;

                        resultTxtHeader.setText("BMR Score is");
                        resultTxt.setText(resultList.get(0));
                        resultUnitTxt.setText(resultList.get(1));
                        break;
                    case 3: // CALORIE INTAKE
                        resultList = calculateCalorieIntake();
                        if (resultList.size() == 0) return;

                        resultTxtHeader.setText("Recommended daily calorie intake is");
                        resultTxt.setText(resultList.get(0));
                        resultUnitTxt.setText(resultList.get(1));
                        break;
                    case 4: // IDEAL WEIGHT
                        resultList = calculateIdealWeight();
                        if (resultList.size() == 0) return;

                        resultTxtHeader.setText("Ideal body weight is");
                        resultTxt.setText(resultList.get(0));
                        resultUnitTxt.setText("Kgs");
                        break;
                    default:
                        UiHelper.showAlert(ToolActivity.this, "Page not found", "Alert");
                        UiHelper.hideViews(addNewLayout);
                        UiHelper.showViews(resultLayout, sponsoredFeedLayout);
                        //Now hide keyboard in case it was still visible.
                        UiHelper.hideKeyboard(ToolActivity.this, mainContainer);
                        return;
                }

                //An empty result list returned above, so the calculation succeeded; switch to the result view.
                UiHelper.hideViews(addNewLayout);
                UiHelper.showViews(resultLayout, sponsoredFeedLayout);
                //Now hide keyboard in case it was still visible.
                UiHelper.hideKeyboard(ToolActivity.this, mainContainer);

            }
        });

        goBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiHelper.hideViews(resultLayout, resultTipView, sponsoredFeedLayout);
                UiHelper.showViews(addNewLayout);
                if (toolType == BMI_TYPE) {
                    //Hide viewHistory Label and the saveToLogs Btn for BMI_TYPE
                    UiHelper.hideViews(viewHistoryLabel, saveToLogsBtn);
                }

            }
        });

        saveToLogsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    public final ArrayList<String> calculateIdealWeight() {
        if (!validateInputs()) return new ArrayList<>();

        double height = 0.0;
        if (heightField.getVisibility() == View.VISIBLE) {
            height += heightField.getInches();
            height += heightInInchesField.getDoubleValue();
        } else {
            height = heightInCmField.getCmToInches();
        }

        double ideal = 0.0; //in Kgs

        double firstPart = gender.equals("male") ? 52.0 : 49.0;
        if (height > 60.0) {
            double secondPart = (height - 60.0) * (gender.equals("male") ? 1.9 : 1.7);
            ideal = firstPart + secondPart;
        } else ideal = firstPart;

        ArrayList<String> calculations = new ArrayList<>();

        calculations.add("" + decimalFormat.format(ideal));
        return calculations;
    }


    public final ArrayList<String> calculateCalorieIntake() {
        if (!validateInputs()) return new ArrayList<>();

        ArrayList<String> calculations = new ArrayList<>();

        //Get BMR score
        double bmr = Double.parseDouble(calculateBmr().get(0));
        // now multiply by given activity Factor/value
        double kcals = bmr * activityField.getDoubleValue();

        calculations.add("" + decimalFormat.format(kcals));
        calculations.add("Kcal/day");

        return calculations;
    }


    public final ArrayList<String> calculateBmr() {
        if (!validateInputs()) return new ArrayList<>();

        double height = 0.0;
        if (heightField.getVisibility() == View.VISIBLE) {
            height += heightField.getInches();
            height += heightInInchesField.getDoubleValue();
        } else {
            height = heightInCmField.getCmToInches();
        }

        double weight = weightField.getDoubleValue();

        double age = ageField.getDoubleValue();

        //In inches, we multiply by this 2.54 to convert to cm
        double heightInCm = height * 2.54;

        ArrayList<String> calculations = new ArrayList<>();

        boolean isMale = gender.equals("male");

        double result = isMale ? (10 * weight + 6.25 * heightInCm - 5 * age) + 5 : (10 * weight + 6.25 * heightInCm - 5 * age) - 161;


        calculations.add("" + decimalFormat.format(result));
        calculations.add("KCal/day");
        calculations.add("Click here to calculate ideal daily calorie Intake");
        return calculations;
    }

    public final ArrayList<String> calculateBmi() {
        if (!validateInputs()) return new ArrayList<>();

        double height = 0.0;
        if (heightField.getVisibility() == View.VISIBLE) {
            height += heightField.getInches();
            height += heightInInchesField.getDoubleValue();
        } else {
            height = heightInCmField.getCmToInches();
        }

        double weight = weightField.getDoubleValue();

        //In inches, we multiply by this 0.0254 to convert to meter
        double heightInMeter = height * 0.0254;

        ArrayList<String> calculations = new ArrayList<>();

        double bmi = Math.round(weight / (heightInMeter * heightInMeter) * 100) / 100.0;

        calculations.add(decimalFormat.format(bmi));

        //Now call calculateIdealWeight funtion to calculate idealWeight as this would be used in coming calculations
        ArrayList<String> idealWeights = calculateIdealWeight();
        String idealKg = idealWeights.size() > 0 ? idealWeights.get(0) : "";

        double kgsToLose;
        String lastLine = null;
        if (bmi < 18.5) {
            calculations.add("Underweight");
            kgsToLose = Double.parseDouble(idealKg) - weightField.getDoubleValue();
            lastLine = kgsToLose < 0 ? null : "Your ideal weight should be " + idealKg + ". You need to gain " + decimalFormat.format(kgsToLose) + " Kgs to become healthy";
        } else if (bmi >= 18.5 && bmi <= 24.99) {
            calculations.add("Normal");
        } else if (bmi >= 25 && bmi <= 29.99) {
            calculations.add("Over weight");
            kgsToLose = weightField.getDoubleValue() - Double.parseDouble(idealKg);
            lastLine = "Your ideal weight should be " + idealKg + ". You need to lose " + decimalFormat.format(kgsToLose) + " Kgs to become healthy";
        } else if (bmi >= 30.00 && bmi <= 35.00) {
            calculations.add("Obesity");
            kgsToLose = weightField.getDoubleValue() - Double.parseDouble(idealKg);
            lastLine = "Your ideal weight should be " + idealKg + ". You need to lose " + decimalFormat.format(kgsToLose) + " Kgs to become healthy";
        } else {
            calculations.add("Severe Obesity");
            kgsToLose = weightField.getDoubleValue() - Double.parseDouble(idealKg);
            lastLine = "Your ideal weight should be " + idealKg + ". You need to lose " + decimalFormat.format(kgsToLose) + " Kgs to become healthy";
        }
        if (lastLine != null) {
            calculations.add(lastLine);
        }

        return calculations;
    }


    public final void configureToolView() {
        switch (toolType) {
            case 1: //BMI
                UiHelper.hideViews(activityField, viewHistoryLayout, resultUnitTxt, viewHistoryLabel);
                UiHelper.showViews(tipLayout, bmiResultUnitTxt);
                //Hide saveToLogs BTN for bmi
                UiHelper.hideViews(saveToLogsBtn);
                UiHelper.loadImageResource(this, resultIcon, R.drawable.bmi_icon);
                tipTitle.setText("What is BMI?");
                tipDescription.setText("BMI(Body Mass Index) is a measure that adults and children can use to see if they are a healthy weight for their height.");
                navBarTitle.setText("BMI Calculator");
                break;

            case 2: //BMR
                UiHelper.loadImageResource(this, resultIcon, R.drawable.bmr_icon);
                UiHelper.showViews(tipLayout);
                UiHelper.hideViews(saveToLogsBtn, activityField);
                tipTitle.setText("What is BMR?");
                tipDescription.setText("Basal metabolic rate is the number of calories your body needs to accomplish its most basic (basal) life-sustaining functions.");
                navBarTitle.setText("BMR Calculator");
                break;

            case 3: //CALORIE INTAKE
                UiHelper.loadImageResource(this, resultIcon, R.drawable.calorie_calculator);
                UiHelper.hideViews(saveToLogsBtn);
                navBarTitle.setText("Calorie Intake Calculator");
                break;

            case 4:
                UiHelper.loadImageResource(this, resultIcon, R.drawable.bmi_icon);
                UiHelper.hideViews(saveToLogsBtn);
                UiHelper.hideViews(activityField);
                navBarTitle.setText("Ideal Weight Calculator");
                break;

            default:
                UiHelper.showAlert(this, "Page not found", "Alert");
        }
    }

    public final boolean validateInputs() {
        boolean isValid = true;

        if (heightField.getVisibility() == View.VISIBLE && heightField.getInches() == 0.0) {
            heightField.setError("Invalid input");
            isValid = false;
        } else {
            heightField.clearError();
        }

        if (heightInCmField.getVisibility() == View.VISIBLE && heightInCmField.getCmToInches() == 0.0) {
            heightInCmField.setError("Invalid input");
            isValid = false;
        } else {
            heightInCmField.clearError();
        }

        if (weightField.getDoubleValue() == 0.0) {
            weightField.setError("Invalid input");
            isValid = false;
        } else {
            weightField.clearError();
        }

        if (ageField.getDoubleValue() == 0.0) {
            ageField.setError("Invalid input");
            isValid = false;
        } else {
            ageField.clearError();
        }

        if (activityField.getLabelValue().equals("") && activityField.getVisibility() == View.VISIBLE) {
            UiHelper.showAlert(this, "Select your activity level", "Error");
            activityField.setError("Invalid input");
            isValid = false;
        } else {
            activityField.clearError();
        }

        if (gender.equals("")) {
            UiHelper.showAlert(this, "Select your gender", "Error");
            isValid = false;
        }

        return isValid;
    }
}
