/*
 * Inflates adapter_vote_record through DataBindingUtil and checks the generated binding. It checks
 * the binding's concrete class, that the root view maps back to the same binding, and that the
 * item variable writes the title and the count once pending bindings run.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.example.skuo.yuezhan.entity.vote.VoteRecord;

import org.brarivio.happyvalley.BR;
import org.brarivio.happyvalley.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

// The plain Application: inflating a binding needs the app's resources, not its SDK start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingLayoutTest {

    @Test
    public void inflatingADataBindingLayoutFindsItsViewsAndTheVariableWritesTheText() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // No parent and no attach, so the root is a standalone view owned by the binding.
        VoteRecordBinding binding = DataBindingUtil.inflate(inflater, R.layout.adapter_vote_record, null, false);

        // The mapper picked the Impl by the root tag and mapBindings found the tagged views.
        assertTrue(binding instanceof VoteRecordItemBinding);
        assertNotNull(binding.textView);
        // getBinding on the root returns the binding the view is tagged with, which must be this
        // same instance.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));

        VoteRecord record = new VoteRecord();
        record.setTitle("小区绿化改造方案");
        record.setCount(12);
        // setVariable returns true only when the layout declares a variable with the id BR.item.
        assertTrue(binding.setVariable(BR.item, record));
        // Bindings are deferred until executed; without this call both texts would still be empty.
        binding.executePendingBindings();

        assertEquals("小区绿化改造方案", binding.textView.getText().toString());
        // The count view has no field on the binding, so it is reached as the root LinearLayout's
        // second child. This relies on the layout's child order.
        TextView count = (TextView) ((LinearLayout) binding.getRoot()).getChildAt(1);
        // The count 12 must appear inside the layout's label text.
        assertEquals("参与人数：12", count.getText().toString());
    }
}
