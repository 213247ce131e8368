package mobi.dalmetix.app.features_v3.joinform.presentation;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.dalmetix.app.R;
import mobi.dalmetix.app.core.base.BaseActivity;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.features_v3.joinform.adapter.JoinFormAdapter;

/**
 * Shows the join form of the community passed as extra "community". The answers are written into
 * the community's form fields; JoinFormActivity_ViewBinding checks them on submit and returns the
 * community with RESULT_OK.
 */
public class JoinFormActivity extends BaseActivity {

    public RecyclerView formRecyclerView;

    public JoinFormAdapter adapter;

    public Community community;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_form);
        new JoinFormActivity_ViewBinding(this, getWindow().getDecorView());
        community = (Community) getIntent().getSerializableExtra("community");
        if (community == null) {
            finish();
            return;
        }
        if (community.joinForm == null) {
            community.joinForm = new ArrayList<>();
        }
        adapter = new JoinFormAdapter(this, community.joinForm);
        formRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        formRecyclerView.setAdapter(adapter);
    }
}
