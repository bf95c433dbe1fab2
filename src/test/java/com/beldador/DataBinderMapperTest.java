/*
 * Checks that the data binding mapper chain lists the base adapters mapper first and the
 * com.garritec mapper second. It then checks that every com.garritec BR id resolves back to its
 * own field name, both through DataBindingUtil and through that mapper. Each id must also have the
 * same value in this package's BR. Finally, an unknown layout tag must map to 0.
 */
package com.beldador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

  @Test
  public void everyBrIdIsNamedAlongTheMapperChain() throws Exception {
    // The unqualified DataBinderMapperImpl is the one in this test's package.
    List<DataBinderMapper> dependencies = new DataBinderMapperImpl().collectDependencies();
    DataBinderMapper library = dependencies.get(1);
    assertTrue(library instanceof com.garritec.DataBinderMapperImpl);
    assertTrue(dependencies.get(0)
        instanceof androidx.databinding.library.baseAdapters.DataBinderMapperImpl);
    for (Field field : com.garritec.BR.class.getFields()) {
      int id = field.getInt(null);
      assertEquals(field.getName(), DataBindingUtil.convertBrIdToString(id));
      assertEquals(field.getName(), library.convertBrIdToString(id));
      // The unqualified BR is com.beldador.BR, so ids must match by name across both classes.
      assertEquals(id, BR.class.getField(field.getName()).getInt(null));
    }
    assertEquals(0, library.getLayoutId("layout/no_such_layout_0"));
  }
}
