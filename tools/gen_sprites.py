#!/usr/bin/env python3
"""Writes the placeholder sprite sheets (.GT), animation groups (.clips + .modules) and tile maps
(.tl) into src/main/assets, in the formats read by com.garlevel.gtantra.GTantra / TileMapInfo and
com.garlevel.animlib (through the reader in adssdk/Analytics.deserialize).

Every sprite is a plain solid rectangle; each sheet and each animation has its own colour.
Player sheets paint the top half of each module in a key colour that the palette (crt_pal, one per
team id 0-16) replaces. Run from the project root:  python3 tools/gen_sprites.py
"""
import colorsys
import os
import struct
import zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets')
KEY = 0xFFFF00FF  # shirt colour replaced by the palettes


def colour(i, n, s=0.65, v=0.9):
    r, g, b = colorsys.hsv_to_rgb((i % n) / float(n), s, v)
    return 0xFF000000 | int(r * 255) << 16 | int(g * 255) << 8 | int(b * 255)


def png(w, h, px):
    """px: bytearray of w*h*4 RGBA."""
    raw = b''.join(b'\x00' + bytes(px[y * w * 4:(y + 1) * w * 4]) for y in range(h))

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def fill(px, w, x, y, rw, rh, argb):
    c = bytes(((argb >> 16) & 255, (argb >> 8) & 255, argb & 255, (argb >> 24) & 255))
    for yy in range(y, y + rh):
        px[(yy * w + x) * 4:(yy * w + x + rw) * 4] = c * rw


def write(name, data):
    with open(os.path.join(OUT, name), 'wb') as f:
        f.write(data)


# ---------------------------------------------------------------- .GT
def gt(name, modules, frames, anims, palettes=None):
    """modules: [(w, h, argb, keyTop)]; frames: [([(module, x, y, flags)], [(x, y, w, h)])];
    anims: [[(frame, x, y, timer, flags)]]."""
    sheet_w = 1024
    pos, x, y, row_h = [], 0, 0, 0
    for (w, h, _, _) in modules:
        if x + w > sheet_w:
            x, y, row_h = 0, y + row_h, 0
        pos.append((x, y))
        x += w
        row_h = max(row_h, h)
    sheet_w = max(px + m[0] for px, m in zip([p[0] for p in pos], modules))
    sheet_h = max(p[1] + m[1] for p, m in zip(pos, modules))
    px = bytearray(sheet_w * sheet_h * 4)
    for (mx, my), (w, h, argb, key_top) in zip(pos, modules):
        fill(px, sheet_w, mx, my, w, h, argb)
        if key_top:
            fill(px, sheet_w, mx, my, w, h // 2, KEY)
    image = png(sheet_w, sheet_h, px)
    out = bytearray(b'GT\x01')
    out += struct.pack('>I', len(image)) + image
    if palettes:
        out += struct.pack('>hI', 1, KEY & 0xffffffff)
        out += struct.pack('>h', len(palettes)) + b''.join(struct.pack('>I', p) for p in palettes)
    else:
        out += struct.pack('>hh', 0, 0)
    out += struct.pack('>h', len(modules))
    for (mx, my), (w, h, _, _) in zip(pos, modules):
        out += struct.pack('>hhhh', mx, my, w, h)
    out += struct.pack('>h', len(frames))
    for fms, rects in frames:
        out += struct.pack('>h', len(fms)) + b''.join(struct.pack('>hhhB', *fm) for fm in fms)
        out += struct.pack('>h', len(rects)) + b''.join(struct.pack('>hhhh', *r) for r in rects)
    out += struct.pack('>h', len(anims))
    for a in anims:
        out += struct.pack('>h', len(a)) + b''.join(struct.pack('>hhhbB', *f) for f in a)
    write(name + '.GT', bytes(out))


def character_sheet(name, anim_count, w, h, frames_per_anim, hue_offset, palettes=None, timer=2):
    """One module per animation (its own colour); two frames per animation (the second bobs up);
    each frame has one collision rect, its body; each animation frame is held `timer` ticks."""
    modules = [(w, h, colour(a + hue_offset, anim_count + hue_offset + 7), palettes is not None)
               for a in range(anim_count)]
    frames, anims = [], []
    for a in range(anim_count):
        frames.append(([(a, -w // 2, -h, 0)], [(-w // 2, -h, w, h)]))
        frames.append(([(a, -w // 2, -h - 4, 0)], [(-w // 2, -h - 4, w, h)]))
        anims.append([(2 * a + (i & 1), 0, 0, timer, 0) for i in range(frames_per_anim)])
    gt(name, modules, frames, anims, palettes)


TEAM_PALETTE = [colour(t, 17, 0.9, 1.0) for t in range(17)]


def ingame_images():
    # 65 icon modules, 48x48 unless noted; frame i shows module i (frame 18: module 64).
    # module 18 is the small arrow the fonts draw for '`'; frame 18 (the last-over panel) shows module 64
    # 3 / 4: a player row's timing or accuracy bar, empty and full, inside its column (17% of the row, 220 wide)
    # 18: narrow, so "50 `" stays on one line in the upgrade popup's 31 px value column; 50: the coin the fonts draw
    # for '#' (shown at 60%), beside "1333 #" / "2000 #" in the upgrade popup's buttons, below the word above it;
    # 16: the coin the bold font draws for '~', so "Claim 500 ~" stays on one line in its 126 px button
    size = {3: (200, 36), 4: (200, 36), 16: (12, 12), 18: (6, 12), 25: (48, 48), 50: (24, 24), 64: (420, 50)}
    modules = [(size.get(m, (48, 48))[0], size.get(m, (48, 48))[1], colour(18 if m == 64 else m, 64), False) for m in range(65)]
    for m in (5, 6, 7, 19, 20):  # the medals (PlayerManager.getMedalType): dark, so the white level number on them reads
        modules[m] = modules[m][:2] + (colour(m, 64, 0.65, 0.5),) + modules[m][3:]
    frames = []
    for f in range(64):
        m = 64 if f == 18 else f
        w, h = modules[m][0], modules[m][1]
        rects = [(0, 0, w, h)]
        if f == 4:  # the bar's filled part, clipped to the timing or accuracy share of this rect
            rects = [(4, 4, 192, 28)]
        if f == 18:  # last-over scores: seven boxes
            rects = [(k * 60, 0, 60, 50) for k in range(7)]
        frames.append(([(m, 0, 0, 0)], rects))
    gt('ingame_images', modules, frames, [[(0, 0, 0, 1, 0)]])


def coin_anim():
    # a spinning coin: one colour, widths 32..8..32
    widths = [32, 24, 12, 4, 12, 24]
    modules = [(w, 32, 0xFFFFC020, False) for w in widths]
    frames = [([(i, (32 - w) // 2, 0, 0)], [(0, 0, 32, 32)]) for i, w in enumerate(widths)]
    gt('coin_anim', modules, frames, [[(i, 0, 0, 1, 0) for i in range(len(widths))]])


def iap_ui():
    modules = [(400, 250, 0xFF3060C0, False)]
    gt('IAP_UI', modules, [([(0, 0, 0, 0)], [(120, 190, 160, 40)])], [[(0, 0, 0, 1, 0)]])


def map_sheet(name, base_hue):
    cols = [colour(base_hue, 12, 0.7, 0.55), colour(base_hue, 12, 0.7, 0.65), 0xFFC8B070, 0xFFF0F0F0]
    modules = [(128, 128, c, False) for c in cols]
    frames = [([(m, 0, 0, 0)], []) for m in range(4)]
    gt(name, modules, frames, [[(0, 0, 0, 1, 0)]])


# ---------------------------------------------------------------- .tl
def tile_map(name):
    cols, rows = 41, 29
    grass = [((c + r) & 1) for r in range(rows) for c in range(cols)]
    top = []
    for r in range(rows):
        for c in range(cols):
            dx, dy = (c - cols // 2) / (cols / 2.0), (r - rows // 2) / (rows / 2.0)
            d = dx * dx + dy * dy
            if abs(c - cols // 2) <= 0 and abs(r - rows // 2) <= 2:
                top.append(2)  # pitch
            elif 0.85 <= d <= 1.0:
                top.append(3)  # boundary rope
            else:
                top.append(-1)
    out = bytearray(b'TL\x01') + struct.pack('>hhhhhh', cols, rows, 128, 128, -1, 2)
    for layer in (grass, top):
        out += b''.join(struct.pack('>h', v) for v in layer) + bytes(len(layer))
    write(name + '.tl', bytes(out))


# ---------------------------------------------------------------- .clips / .modules
def tag4(class_id, payload):
    return b'\x04' + struct.pack('>ii', class_id, 0) + payload


def vector(items):
    return b'\x02' + struct.pack('>i', len(items)) + b''.join(items)


def base(shape_id, x, y, bg=-1, border=-1, thick=1):
    return struct.pack('>iiiIIB', shape_id, x, y, bg & 0xffffffff, border & 0xffffffff, thick)


def rect(shape_id, x, y, w, h):
    return tag4(3009, base(shape_id, x, y) + struct.pack('>Bdd', 0, w, h))


def module_shape(module, x, y, w, h):
    return tag4(3005, base(-1, x, y) + struct.pack('>iBdd', module, 0, w, h))


def anchors(layer):
    # shapes 0-3 of every layer's first time frame: layout anchor rects callers read
    return [rect(10000 + layer * 10 + k, 80 + layer * 140, 120 + k * 140, 120, 60) for k in range(4)]


def filled_rect(argb, x, y, w, h):
    return tag4(3009, base(-1, x, y, argb) + struct.pack('>Bdd', 1, w, h))


def outline_rect(argb, x, y, w, h, thick=4):
    return tag4(3009, base(-1, x, y, -1, argb, thick) + struct.pack('>Bdd', 0, w, h))


def clip(index, module, ids, argb=None, places=None, outline=None, frames=4, rect_layer=None, boards=None,
         shape=(0, 0, 80, 80)):
    """Layer 0 moves its visible shape 4 pixels per time frame: a module of the group's ImagePack,
    (argb given, for a group without .modules) a filled rect, or (outline given: (argb, x, y, w, h))
    an unfilled frame, for a group drawn over the texts its caller places by the rects.
    places: rect id -> (x, y, w, h) for ids with a place of their own; the others go in a grid.
    rect_layer: a layer that keeps its anchor rects in every one of the frames time frames.
    boards: layer -> (argb, x, y, w, h), a light board that layer's first time frame shows in place of the shape."""
    def visible(t):
        if outline is not None:
            c, x, y, w, h = outline[:5]
            # a frame given as (x, y, w, h, 'fill') is drawn filled: a light board the texts are drawn on
            return (filled_rect if outline[5:] == ('fill',) else outline_rect)(c, x + 4 * t, y, w, h)
        return module_shape(module, shape[0] + 4 * t, *shape[1:]) if argb is None else filled_rect(argb, 4 * t, 0, 80, 80)
    places = places or {}
    id_rects = [rect(i, *places[i]) if i in places else rect(i, 40 + (n % 6) * 200, 40 + (n // 6 % 12) * 60, 160, 40)
                for n, i in enumerate(ids)]
    boards = boards or {}

    def board(layer):
        return [filled_rect(*boards[layer])] if layer in boards else []
    first = anchors(0) + id_rects + (board(0) or [visible(0)])
    frames0 = [tag4(3003, vector(first))] + [tag4(3003, vector([visible(t)])) for t in range(1, frames)]
    layers = [tag4(3002, b'\x01' + vector(frames0))]
    layers += [tag4(3002, b'\x01' + vector([tag4(3003, vector(anchors(layer) + board(layer)))]
                                           * (frames if layer == rect_layer else 1)))
               for layer in range(1, 8)]
    return tag4(3000, struct.pack('>hB', 12, 0) + vector(layers))


# Animations whose callers count frames: the bowling power bar, the versus intro and the run/out
# stamps (EffectManager scales a stamp by shape 0 of its layer's time frames 1-20, 5 and 6).
CLIP_FRAMES = {('stumps', 11): 41, ('vs-screen', 0): 12, ('score-effect', 0): 24, ('score-effect', 2): 24}
STAMP_LAYERS = {('score-effect', 0): 3, ('score-effect', 2): 2}
# The result screens' team panel (score-effect 5, 540 x 80, rects 1291-1295 / 2406 below): the user's side is drawn from
# layer 0, the opponent's from layer 1, each on a light board of its own under the painter's dark name, score and overs.
BOARDS = {('score-effect', 5): {0: (0xFFF0E6C8, 0, 0, 540, 80), 1: (0xFFC8DCF0, 0, 0, 540, 80)}}
# flag 1291 (the name 1292 follows it), score 1293, overs 1294, the whole panel 1295 (its size, and the earlier innings'
# two halves side by side), the multiplayer picture 2406 in the flag's place
# and the leaderboard tabs' sign-in / loading box 2260 (score-effect 8), wide enough for "Log in facebook"
RESULT_PANEL = {1291: (0, 0, 80, 80), 1292: (80, 0, 190, 80), 1293: (270, 0, 120, 80), 1294: (390, 0, 150, 80),
                1295: (0, 0, 540, 80), 2406: (0, 0, 80, 80), 2260: (40, 40, 240, 40)}
# The pointing hand (coin_animation 7), drawn at a point inside the button it points at and turned by its caller:
# its tip is that point, so the hand lies 40 beyond it and leaves the button's word clear.
# The bowling field dial's arrows (stumps 22 / 23) are drawn at the ends of its "Field N" strip: centred there, clear of the word.
CLIP_SHAPES = {('coin_animation', 7): (0, 40, 40, 60), ('stumps', 22): (-14, -14, 28, 28), ('stumps', 23): (-14, -14, 28, 28)}


def clips(name, count, rect_ids, hue, with_modules=True, places=None, outline=False):
    """outline: True (OUTLINE_FRAME round every animation) or a dict animation -> its own frame."""
    modules = max(16, count)
    data = tag4(3001, struct.pack('>h', count) + b''.join(
        clip(a, a % modules, rect_ids.get(a, []), None if with_modules else colour(a + hue, count + 5), places,
             (colour(a + hue, count + 5),) + (outline[a] if isinstance(outline, dict) else OUTLINE_FRAME)
             if outline else None, CLIP_FRAMES.get((name, a), 4), STAMP_LAYERS.get((name, a)), BOARDS.get((name, a)),
             CLIP_SHAPES.get((name, a), (0, 0, 80, 80)))
        for a in range(count)))
    write(name + '.clips', data)
    if with_modules:
        out = bytearray(struct.pack('>h', modules))
        for m in range(modules):
            px = bytearray(16 * 16 * 4)
            fill(px, 16, 0, 0, 16, 16, colour(m + hue, modules + 5))
            image = png(16, 16, px)
            out += struct.pack('>i', len(image)) + image
        write(name + '.modules', bytes(out))


# ---------------------------------------------------------------- main menu
# Main-menu button animations (WorldOfCricketMainMenu.BUTTON_ANIMATIONS): animation -> (design
# width, height, rect layer). In each, shape 0 of the rect layer's first time frame is the button
# rect at (0, 0); every layer's first time frame holds the text anchors the button reads (shapes
# 0-3, after the rect in the rect layer); layer 3 shows the button as one module of the group.
# the multiplayer button (4) wider than team (3) and test match (9), so its title stays whole in every language
MAIN_MENU_BUTTONS = {0: (380, 200, 0), 1: (380, 200, 0), 2: (380, 200, 0), 3: (360, 140, 0), 4: (420, 140, 0),
                     5: (380, 110, 0), 6: (200, 80, 0), 9: (360, 140, 0), 14: (400, 130, 1), 15: (200, 80, 0),
                     16: (200, 80, 0)}
# pressed / selected animations over the buttons of the same size (7/8: 230, 231; 10/11: 232, 234;
# 12/13: 233, 241), the multiplayer button's moving strip (18) and the profile share row (17)
MAIN_MENU_OVERLAYS = {7: (380, 200), 8: (380, 200), 10: (380, 200), 11: (380, 200), 12: (360, 140),
                      13: (360, 140), 17: (380, 90), 18: (420, 140)}


def main_menu_anchors(w, h, layer, a=-1):
    # title, info, icon, coin rows inside the button; layer 7 holds the "new" label at the bottom right
    if a == 5 and layer == 1:
        # the share button (235): info line across the top; icon, "Share" and the coin in a row below
        return [rect(20000, 20, 8, w - 40, 36), rect(20001, 110, h - 54, 150, 44), rect(20002, 10, h - 54, 90, 44),
                rect(20003, w - 80, h - 54, 60, 44)]
    if layer == 7:
        return [rect(20070 + k, w - 90, h - 40, 80, 30) for k in range(4)]
    return [rect(20000 + k, 20, 16 + k * (h - 32) // 4, w - 40, (h - 32) // 4) for k in range(4)]


def main_menu_button(a, w, h, rect_layer):
    layers = []
    for layer in range(8):
        shapes = ([rect(a, 0, 0, w, h)] if layer == rect_layer else []) + main_menu_anchors(w, h, layer, a)
        if layer == 3:
            shapes.append(module_shape(a, 0, 0, w, h))
        layers.append(tag4(3002, b'\x01' + vector([tag4(3003, vector(shapes))])))
    return tag4(3000, struct.pack('>hB', 12, 0) + vector(layers))


def main_menu_overlay(a, w, h):
    # layer 0 (hidden by the pressed buttons) holds the rect; layer 1 a strip that crosses the
    # button in six time frames
    frames = [tag4(3003, vector([filled_rect(0x80FFFFFF, t * (w - 60) // 5, 0, 60, h)])) for t in range(6)]
    layers = [tag4(3002, b'\x01' + vector([tag4(3003, vector([rect(a, 0, 0, w, h)]))])),
              tag4(3002, b'\x01' + vector(frames))]
    return tag4(3000, struct.pack('>hB', 24, 0) + vector(layers))


def main_menu():
    count = 19
    anims = []
    for a in range(count):
        if a in MAIN_MENU_BUTTONS:
            anims.append(main_menu_button(a, *MAIN_MENU_BUTTONS[a]))
        else:
            anims.append(main_menu_overlay(a, *MAIN_MENU_OVERLAYS[a]))
    write('mainmenu.clips', tag4(3001, struct.pack('>h', count) + b''.join(anims)))
    out = bytearray(struct.pack('>h', count))
    for m in range(count):
        px = bytearray(16 * 16 * 4)
        fill(px, 16, 0, 0, 16, 16, colour(m, count, 0.6, 0.7))
        image = png(16, 16, px)
        out += struct.pack('>i', len(image)) + image
    write('mainmenu.modules', bytes(out))


def r(a, b):
    return list(range(a, b + 1))


RECT_IDS = {
    'score-effect': {3: [1266, 1268, 1271, 1273, 1274, 1284], 5: r(1291, 1295) + [2406], 8: r(2260, 2264)},
    'vs-screen': {0: [315, 316, 320, 321, 324, 325, 328, 329, 332, 333, 336, 337, 400, 401, 429, 476, 477]},
    'vs-screen_multiplayer': {
        0: [479, 485, 486, 490, 492, 493, 494, 509, 510],
        1: [479, 485, 486, 490, 492, 493, 494, 498, 499, 500] + r(503, 506) + r(509, 512) + r(521, 549)
           + [561] + r(563, 581) + r(600, 604) + [606]},
    'fixtures': {
        0: [45, 46, 47, 48, 49, 2, 3, 5, 4, 21, 22, 24, 23, 6, 7, 25, 26, 20, 27, 40],
        1: [50, 51, 56], 2: [52, 55, 57], 3: [67, 68, 70, 71, 72, 73, 80], 4: r(74, 79),
        5: [126, 127, 128, 113, 114, 120, 121, 115, 122, 123], 6: [133, 132, 129, 130, 131]},
}

# The multiplayer versus screen (VersusMultiplayerScreen, AnimHandler.loadCanvasCollisions) draws its texts, flags
# and pictures at the screen centre plus these rects (design pixels, 1280 x 800, centred): one place per role,
# the same in every time frame's set; its animations are drawn as an unfilled frame round them.
OUTLINE_FRAME = (-630, -395, 1260, 790)


def vs_multiplayer_places():
    roles = [
        ([509, 523, 521, 525, 511], (-300, -380, 600, 60)),  # title "MULTIPLAYER"
        ([510, 524, 522, 526, 512, 563, 561], (-320, -385, 640, 70)),  # the title's gradient bar
        ([479, 544, 542, 546, 498, 564, 570], (-580, -280, 180, 180)),  # player picture
        ([486, 545, 543, 547, 499, 565, 571], (400, -280, 180, 180)),  # opponent picture
        ([490, 534, 530, 538, 503, 566, 572], (-580, -50, 300, 50)),  # player name, under his bet board
        ([494, 537, 533, 541, 506, 569, 575], (280, -50, 300, 50)),  # opponent name, under his bet board
        ([492, 535, 531, 539, 504, 567, 573], (-550, 10, 150, 100)),  # player flag
        ([493, 536, 532, 540, 505, 568, 574], (400, 10, 150, 100)),  # opponent flag
        ([485, 528, 527, 529, 500, 601, 600], (-70, -230, 140, 140)),  # the searching spinner / vs mark
        ([576], (-110, 110, 220, 45)), ([578], (-420, 110, 140, 45)), ([581], (280, 110, 140, 45)),  # wins
        ([577], (-110, 170, 220, 45)), ([579], (-420, 170, 140, 45)), ([580], (280, 170, 140, 45)),  # trophies
        ([548], (-250, 235, 500, 45)), ([549], (-250, 285, 500, 45)),  # toss text and result
        ([602], (-200, 335, 400, 55)), ([603], (-190, 340, 180, 45)),  # bet board and its text "BET" on its left
        ([604], (10, 340, 180, 45)),  # the pot (coin and count) on the board's right
        # the lobby's "liked the game" line (26): from the share row under Share, left of its strip, over two lines
        ([606], (-428, 0, 416, 110)),
    ]
    return {i: place for ids, place in roles for i in ids}


# The fixtures group (scaled to the screen by perY, 0.6 on 800 x 480): its rows and charts draw their texts at these
# rects, so each text has a place of its own inside its row or chart, and each animation is a light board under them.
# Rows (anims 1-4) are drawn about their centre at the size of rects 56 / 57 (schedule) and 80 (standings): the
# schedule's match rect 52 holds both team names either side of VS, the winner 55 beside it; a standings row holds the
# country name and the played, won, lost, tied and points columns (67-73 header, 74-79 a team). The charts (anims 0, 5,
# 6; FixtureMenu.CONTAINER_RECT, rect 45, is their origin and size) set the rounds in columns: the round titles on top,
# each match's two teams one under the other, the winner last.
FIXTURE_ROW = (-590, -21, 1180, 42)


def fixtures_places():
    p = {56: FIXTURE_ROW, 57: FIXTURE_ROW, 80: FIXTURE_ROW, 45: (6, 6, 1200, 510)}
    for ids in ((50, 51), (52, 55)):  # schedule: match (both names and VS), winner
        p[ids[0]], p[ids[1]] = (-580, -18, 830, 36), (270, -18, 300, 36)
    for ids in ((67, 68, 70, 71, 72, 73), (74, 75, 76, 77, 78, 79)):  # standings: name, M, W, L, T, points
        p[ids[0]] = (-580, -18, 310, 36)
        for k, i in enumerate(ids[1:]):
            p[i] = (-260 + 160 * k, -18, 150 if k < 4 else 200, 36)

    def column(x, w, label, names, y0, step):
        if label is not None:
            p[label] = (x, 0, w, 50)
        for k, i in enumerate(names):
            p[i] = (x, y0 + step * k, w, 50)
    # world cup: quarter-finals 2,3 5,4 21,22 24,23; semi-finals 6,7 25,26; final 20,27; winner 40
    column(0, 290, 46, [2, 3, 5, 4, 21, 22, 24, 23], 64, 56)
    column(310, 290, 47, [6, 7], 120, 56)
    column(310, 290, None, [25, 26], 344, 56)
    column(620, 290, 48, [20, 27], 232, 56)
    column(930, 270, 49, [40], 260, 56)
    # champion cup: semi-finals 113,114 120,121; final 115,122; winner 123
    column(0, 380, 126, [113, 114, 120, 121], 64, 56)
    column(410, 380, 127, [115, 122], 120, 56)
    column(820, 380, 128, [123], 148, 56)
    # Asia cups: the final 129,130, the winner 131
    column(0, 560, 133, [129, 130], 64, 56)
    column(620, 560, 132, [131], 92, 56)
    return p


FIXTURE_FRAMES = {a: (0, 0, 1188, 504, 'fill') for a in (0, 5, 6)}
FIXTURE_FRAMES.update({a: (-590, -21, 1168, 42, 'fill') for a in (1, 2, 3, 4)})

if __name__ == '__main__':
    os.makedirs(OUT, exist_ok=True)
    ingame_images()
    coin_anim()
    iap_ui()
    # one tick a frame: the engine times a shot's swing (WorldOfCricketEngine.strike: FPSPerRenderFrame x collision
    # frame = the ball's time to the bat), so a longer hold makes the bat meet the ball late (bowled past the bat)
    character_sheet('AllBatsman', 96, 50, 100, 8, 0, TEAM_PALETTE, timer=1)
    character_sheet('AllBowler', 7, 50, 100, 24, 3, TEAM_PALETTE)
    character_sheet('wicketkeeper', 13, 40, 60, 8, 5, TEAM_PALETTE)
    character_sheet('filder_GG', 49, 30, 60, 8, 9, TEAM_PALETTE)
    character_sheet('run_white', 4, 50, 100, 8, 11)
    character_sheet('umpier', 1, 40, 90, 8, 13)
    for n, (name, hue) in enumerate((('map', 3), ('map_2', 6), ('map_3', 9))):
        map_sheet(name, hue)
        tile_map(name)
    for n, (name, count) in enumerate((('score-effect', 10), ('vs-screen', 4), ('vs-screen_multiplayer', 2),
                                       ('emoticon', 12), ('fixtures', 7), ('coin_animation', 14),
                                       ('stars', 10), ('stumps', 29))):
        if name == 'vs-screen_multiplayer':
            clips(name, count, RECT_IDS[name], 3 * n, places=vs_multiplayer_places(), outline=True)
        elif name == 'fixtures':
            clips(name, count, RECT_IDS[name], 3 * n, places=fixtures_places(), outline=FIXTURE_FRAMES)
        elif name == 'score-effect':
            clips(name, count, RECT_IDS[name], 3 * n, places=RESULT_PANEL)
        else:
            clips(name, count, RECT_IDS.get(name, {}), 3 * n)
    clips('transition', 11, {}, 0, with_modules=False)
    main_menu()
