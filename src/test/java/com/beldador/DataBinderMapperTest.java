package com.beldador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Question;
import com.garritec.databinding.LaunchSatBindingSw720dpImpl;
import com.garritec.databinding.PopupQuestionsNavigatorSatBindingImpl;
import com.garritec.databinding.PrometricQuestionNavigationItemLayoutBinding;
import com.garritec.databinding.PrometricQuestionNavigationItemLayoutBindingImpl;
import com.garritec.databinding.StudyDashboardDecklistRowBindingImpl;
import com.garritec.databinding.UpdateDeckBinding;
import com.garritec.databinding.UpdateDeckBindingImpl;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

  @Test
  public void everyBrIdIsNamedAlongTheMapperChain() throws Exception {
    List<DataBinderMapper> dependencies = new DataBinderMapperImpl().collectDependencies();
    DataBinderMapper library = dependencies.get(1);
    assertTrue(library instanceof com.garritec.DataBinderMapperImpl);
    assertTrue(dependencies.get(0)
        instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    for (Field field : com.garritec.BR.class.getFields()) {
      int id = field.getInt(null);
      assertEquals(field.getName(), DataBindingUtil.convertBrIdToString(id));
      assertEquals(field.getName(), library.convertBrIdToString(id));
      assertEquals(id, BR.class.getField(field.getName()).getInt(null));
    }
    assertEquals(0, library.getLayoutId("layout/no_such_layout_0"));
  }

  /**
   * Bindings that no screen inflates: the mapper chain builds each from its layout with every view
   * in place, and their bound values reach the views.
   */
  @Test
  @Config(qualifiers = "sw720dp")
  public void bindingsNoScreenInflatesBuildThroughTheMapper() throws Exception {
    LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), R.style.MedicalSubscriptionActivityTheme));

    LaunchSatBindingSw720dpImpl launchSat = inflate(inflater, R.layout.launch_sat,
        LaunchSatBindingSw720dpImpl.class);
    assertTrue(launchSat.satQNavigatorPopUpLayout instanceof PopupQuestionsNavigatorSatBindingImpl);
    assertEquals(R.id.webview16Above, launchSat.webview16Above.getId());
    inflate(inflater, R.layout.study_dashboard_decklist_row,
        StudyDashboardDecklistRowBindingImpl.class);

    PrometricQuestionNavigationItemLayoutBinding item = inflate(inflater,
        R.layout.prometric_question_navigation_item_layout,
        PrometricQuestionNavigationItemLayoutBindingImpl.class);
    item.setQuestion(new Gson().fromJson("{\"questionSequence\":7,\"mark\":1}", Question.class));
    item.setColorMode(QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME);
    item.executePendingBindings();
    assertEquals("7", item.questionNumberTxt.getText().toString());
    assertEquals(View.VISIBLE, item.markImgTV.getVisibility());
    assertEquals(Color.WHITE, item.questionNumberTxt.getCurrentTextColor());

    UpdateDeckBinding updateDeck = inflate(inflater, R.layout.update_deck,
        UpdateDeckBindingImpl.class);
    Deck deck = new Deck();
    deck.getDeckColor().set("#1E88E5");
    updateDeck.setDeck(deck);
    updateDeck.executePendingBindings();
    deck.getDeckColor().set("#E53935");
    updateDeck.executePendingBindings();
    assertEquals(Color.parseColor("#E53935"),
        ((ColorDrawable) updateDeck.deckColorIndicator.getBackground()).getColor());
  }

  /** Inflates the layout through DataBindingUtil: a binding of the class given, no view missing. */
  private static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layout,
      Class<T> bindingClass) throws Exception {
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
    assertEquals(bindingClass, binding.getClass());
    for (Field field : bindingClass.getFields()) {
      assertNotNull(field.getName(), field.get(binding));
    }
    return bindingClass.cast(binding);
  }
}
