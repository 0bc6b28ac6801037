// Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums): where a popup's content is placed.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Right
}
