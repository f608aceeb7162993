package com.garlevel.worldofcricket.ui.objectivemenu;
