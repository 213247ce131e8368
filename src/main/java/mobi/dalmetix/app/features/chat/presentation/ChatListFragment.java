package mobi.dalmetix.app.features.chat.presentation;

import androidx.fragment.app.Fragment;

/**
 * Chats List View
 */
public class ChatListFragment extends Fragment {

}
