/*
 * The conversation is kept in a list local to onViewCreated, so it starts afresh each time the
 * view is created. add appends a message stamped with the current time and refreshes the adapter,
 * which draws incoming and outgoing rows from separate layouts. receiveNext shows the next
 * scripted line if any is left; one such line is shown at once, and the send button calls it after
 * adding the user's text.
 */
package com.altanex.btsmessenger.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.altanex.btsmessenger.chat.App
import com.altanex.btsmessenger.chat.R
import com.altanex.btsmessenger.chat.databinding.LayoutDiscussionListRowInBinding
import com.altanex.btsmessenger.chat.databinding.LayoutDiscussionListRowOutBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A conversation with one member: the member's lines come from the App.scenario entry at the
 * member's index in App.profiles, one after each message that the user sends.
 */
class DiscussionFragment : Fragment(R.layout.fragment_discussion) {

    /**
     * time is fixed as text when the message is added, not when its row is drawn.
     */
    private class Msg(val type: App.MsgType, val text: String, val time: String)

    companion object {
        private const val PROFILE = "profile"

        /**
         * Always build through newInstance. onViewCreated calls requireArguments, which throws
         * when no arguments were set.
         */
        fun newInstance(profileIndex: Int) = DiscussionFragment().apply {
            arguments = Bundle().apply { putInt(PROFILE, profileIndex) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val index = requireArguments().getInt(PROFILE)
        val profile = App.profiles[index]
        // A missing scenario, entry or messages array gives a null script, and so an empty
        // conversation that still accepts the user's messages.
        val script = App.scenario?.optJSONObject(index)?.optJSONArray("messages")
        // Placeholders are filled once, here, so App.username must be set before the view is
        // created; "Hi {username}" with Ana becomes "Hi Ana". The !! holds because the lambda only
        // runs when the length is above 0, which needs a non-null script.
        val lines = List(script?.length() ?: 0) { script!!.getString(it).replace("{username}", App.username) }.iterator()
        val msgs = arrayListOf<Msg>()

        val adapter = object : BaseAdapter() {
            override fun getCount() = msgs.size
            override fun getItem(position: Int) = msgs[position]
            override fun getItemId(position: Int) = position.toLong()
            // There is one view type per MsgType, keyed by ordinal. ListView therefore only hands
            // back a convertView of the same type, so bind sees the matching layout.
            override fun getViewTypeCount() = App.MsgType.values().size
            override fun getItemViewType(position: Int) = msgs[position].type.ordinal

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val msg = msgs[position]
                val inflater = LayoutInflater.from(parent.context)
                return when (msg.type) {
                    App.MsgType.INCOMING_MSG -> {
                        val row = convertView?.let { LayoutDiscussionListRowInBinding.bind(it) }
                            ?: LayoutDiscussionListRowInBinding.inflate(inflater, parent, false)
                        row.thumb.setImageResource(profile.image)
                        row.text.text = msg.text
                        row.time.text = msg.time
                        row.root
                    }
                    App.MsgType.OUTGOING_MSG -> {
                        val row = convertView?.let { LayoutDiscussionListRowOutBinding.bind(it) }
                            ?: LayoutDiscussionListRowOutBinding.inflate(inflater, parent, false)
                        row.textOut.text = msg.text
                        row.timeOut.text = msg.time
                        row.root
                    }
                }
            }
        }
        view.findViewById<ListView>(R.id.msgList).adapter = adapter

        fun add(type: App.MsgType, text: String) {
            msgs.add(Msg(type, text, SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())))
            adapter.notifyDataSetChanged()
        }
        fun receiveNext() {
            // Once the script is used up, sends get no reply.
            if (lines.hasNext()) add(App.MsgType.INCOMING_MSG, lines.next())
        }

        receiveNext()
        val msgField = view.findViewById<EditText>(R.id.msgField)
        view.findViewById<Button>(R.id.sendButton).setOnClickListener {
            val text = msgField.text.toString()
            // Whitespace-only input is ignored and left in the field. Otherwise the field is
            // cleared and the next scripted line answers.
            if (text.isNotBlank()) {
                add(App.MsgType.OUTGOING_MSG, text)
                msgField.text.clear()
                receiveNext()
            }
        }
    }
}
