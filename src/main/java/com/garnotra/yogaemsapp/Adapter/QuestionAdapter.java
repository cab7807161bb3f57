/*
 * Shows yes/no questions in a RecyclerView and records each answer directly on the question
 * objects it was given. onBindViewHolder restores the stored answer into the radio group, then
 * listens for changes and writes "Yes" or "No" back. getUpdatedList therefore returns the same
 * list, now carrying the answers.
 */
package com.garnotra.yogaemsapp.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnotra.yogaemsapp.R;
import com.garnotra.yogaemsapp.model.questions.QuestionResponse;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    /**
     * The caller's list itself, not a copy; answers are written into its items.
     */
    private List<QuestionResponse.DetailsBean> questions;

    public QuestionAdapter(List<QuestionResponse.DetailsBean> questions) {
        this.questions = questions;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        QuestionResponse.DetailsBean question = questions.get(position);
        // Row text is the question number, two spaces, a colon and the question text.
        holder.tvQuestion.setText(question.getQuestionNo()+"  : "+question.getQuestion());

        // Detach the old listener so restoring the saved answer does not trigger it
        holder.rgAnswer.setOnCheckedChangeListener(null);

        // Stored answers are matched ignoring case. Any other value, including null, leaves no
        // button checked.
        if ("Yes".equalsIgnoreCase(question.getANSWER())) {
            holder.rgAnswer.check(R.id.rbYes);
        } else if ("No".equalsIgnoreCase(question.getANSWER())) {
            holder.rgAnswer.check(R.id.rbNo);
        } else {
            holder.rgAnswer.clearCheck();
        }

        holder.rgAnswer.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rbYes is recorded as "No".
            if (checkedId == R.id.rbYes) {
                question.setANSWER("Yes");
            } else {
                question.setANSWER("No");
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Returns the same list object passed to the constructor, with answers set by user taps.
     */
    public List<QuestionResponse.DetailsBean> getUpdatedList() {
        return questions;
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion;
        RadioGroup rgAnswer;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            rgAnswer = itemView.findViewById(R.id.rgAnswer);
        }
    }
}
