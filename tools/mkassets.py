#!/usr/bin/env python3
"""Writes the placeholder assets the logo and loading steps open into src/main/assets:
images (all/<name>, one solid colour each), the text tables langfile and textfile (the format
loacalization.LoadText reads), fonts (copies of DejaVu under the names the code asks) and sounds
(sound/<name>, a short silent 8 kHz WAV; the .ogg names hold WAV data too, which Android's media
extractors detect by content) and the team lists player_list_new_sequence.json (PlayerManager's
built-in players under the team keys ChangePlayer_Online reads). Names are taken from the Java
sources, so new names are picked up on the next run. No Pillow needed. Run from the project root:  python3 tools/mkassets.py
"""
import colorsys
import glob
import json
import os
import re
import shutil
import struct
import zlib

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
SRC = os.path.join(ROOT, 'src', 'main', 'java')
OUT = os.path.join(ROOT, 'src', 'main', 'assets')
FONTS = '/usr/share/fonts/truetype/dejavu/'


def sources():
    for path in sorted(glob.glob(SRC + '/**/*.java', recursive=True) + glob.glob(SRC + '/**/*.kt', recursive=True)):
        with open(path, encoding='utf-8', errors='replace') as f:
            yield path, f.read()


def png(path, w, h, rgb):
    row = b'\x00' + bytes(rgb) * w
    raw = row * h

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


# 5 x 7 capitals for the word on an icon button (b_back.png says BACK); one string of 7 rows per letter
GLYPHS = dict(zip('ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789', '''
.###. #...# #...# ##### #...# #...# #...#|####. #...# #...# ####. #...# #...# ####.|.#### #.... #.... #.... #.... #.... .####
####. #...# #...# #...# #...# #...# ####.|##### #.... #.... ####. #.... #.... #####|##### #.... #.... ####. #.... #.... #....
.#### #.... #.... #.### #...# #...# .####|#...# #...# #...# ##### #...# #...# #...#|.###. ..#.. ..#.. ..#.. ..#.. ..#.. .###.
..### ...#. ...#. ...#. ...#. #..#. .##..|#...# #..#. #.#.. ##... #.#.. #..#. #...#|#.... #.... #.... #.... #.... #.... #####
#...# ##.## #.#.# #.#.# #...# #...# #...#|#...# ##..# #.#.# #..## #...# #...# #...#|.###. #...# #...# #...# #...# #...# .###.
####. #...# #...# ####. #.... #.... #....|.###. #...# #...# #...# #.#.# #..#. .##.#|####. #...# #...# ####. #.#.. #..#. #...#
.#### #.... #.... .###. ....# ....# ####.|##### ..#.. ..#.. ..#.. ..#.. ..#.. ..#..|#...# #...# #...# #...# #...# #...# .###.
#...# #...# #...# #...# #...# .#.#. ..#..|#...# #...# #...# #.#.# #.#.# ##.## #...#|#...# #...# .#.#. ..#.. .#.#. #...# #...#
#...# #...# .#.#. ..#.. ..#.. ..#.. ..#..|##### ....# ...#. ..#.. .#... #.... #####|.###. #..## #.#.# #.#.# ##..# #...# .###.
..#.. .##.. ..#.. ..#.. ..#.. ..#.. .###.|.###. #...# ....# ..##. .#... #.... #####|####. ....# ....# .###. ....# ....# ####.
#..#. #..#. #..#. ##### ...#. ...#. ...#.|##### #.... ####. ....# ....# #...# .###.|.###. #.... ####. #...# #...# #...# .###.
##### ....# ...#. ..#.. .#... .#... .#...|.###. #...# #...# .###. #...# #...# .###.|.###. #...# #...# .#### ....# ....# .###.
'''.replace('\n', '|').strip('|').split('|')))


def word_of(name):
    """The word an icon button shows: its file name without the prefix, the number and the extension."""
    base = re.sub(r'^(b_|br_|b-|m_b-|m_)', '', name.rsplit('.', 1)[0])
    return re.sub(r'[_\-]?\d+$', '', base).replace('_', ' ').replace('-', ' ').upper()


def png_word(path, w, h, rgb, word):
    """A solid image with the word in white capitals (dark-edged) in its middle."""
    px = [list(rgb) for _ in range(w * h)]
    scale = max(1, min(4, (w - 8) // (6 * len(word)), (h - 8) // 8))
    x0 = (w - (6 * len(word) - 1) * scale) // 2
    y0 = (h - 7 * scale) // 2
    for colour, dx, dy in (((0, 0, 0), 1, 1), ((255, 255, 255), 0, 0)):
        for n, ch in enumerate(word):
            rows = GLYPHS.get(ch, '..... ' * 7).split()
            for gy, row in enumerate(rows):
                for gx, bit in enumerate(row):
                    if bit != '#':
                        continue
                    for sy in range(scale):
                        for sx in range(scale):
                            x = x0 + (n * 6 + gx) * scale + sx + dx
                            y = y0 + gy * scale + sy + dy
                            if 0 <= x < w and 0 <= y < h:
                                px[y * w + x] = list(colour)
    raw = b''.join(b'\x00' + bytes(v for p in px[y * w:(y + 1) * w] for v in p) for y in range(h))

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def size_of(name):
    """Screen-sized backgrounds, a wide logo, flag and button strips, square icons."""
    n = name.lower()
    if re.search(r'(?<!button_)bg|pitch|ftue_dial|loading_pattern|team\.jpg', n):  # button_bg: a button
        return 1280, 800
    if re.match(r'packs_coin_\d', n):  # a store card's coin stack, at its left edge beside the centred old price
        return 36, 80
    if re.match(r'packs?[_-]coin', n):  # pack-coin0: the coin picture on a daily-reward card
        return 100, 56
    if n == 'pack-combo.png':
        return 180, 40
    if n == 'shop_bonus.png':  # the bonus ribbon in a store card's corner
        return 90, 64
    if n == 'shop_info.png':  # the info mark at the left end of the super combo's buy button
        return 32, 32
    if n == 'shop-combo.png':  # the super combo strip across a card's title row
        return 200, 42
    if n == 'lock.png':  # the padlock at a locked over count's corner (the button is 80 x 56 design), clear of the count
        return 20, 20
    if n.startswith('stadium_'):  # the picture on a match-settings stadium card (184 x 280 design)
        return 170, 170
    if n == 'm_b-share.png':  # the icon left of "Share" on the main menu's share button
        return 64, 64
    if n == 'video-ad_menu.png':  # the video mark drawn beside a button's word or a player row's timer
        return 48, 48
    if n == 'ground_map310.png':  # the batting shot dial and the bowling field dial (MINI_DIAL_RADIUS 155), its label below
        return 310, 310
    if n == 'button-round-1.png':  # the match's help / pause buttons: help's word left of the coin counter, pause under it
        return 170, 64
    if n == 'minigames.png':  # the main menu's bottom-left image, under the offer icons stacked above the button row
        return 56, 56
    if n == 'edit_name.png':  # the lobby's name box; edit_name_p.png is the pencil at its right end
        return 400, 64
    if n == 'edit_name_p.png':
        return 64, 64
    if n == 'logo woc.png':  # the main menu's logo fills its 400 x 130 slot
        return 400, 130
    if 'logo' in n:
        return 512, 256
    if n.startswith('flag_'):
        return 120, 80
    if n in ('button_bg.png', 'button_bg_selection.png', 'b_back.png', 'b_next.png', 'b_home.png', 'b_replay.png'):
        return 120, 80  # Back/Next/Home/Replay and their words; Back ends left of the store's Free 300 (x 140);
        # 80 high as the buttons the code stands on the bottom edge by its height (Full Scorecard, Manage Team)
    if re.match(r'(b_|br_|m_|c_|m-|b-|button)', n):
        return 160, 64
    if re.match(r'(pack|packs_|shop|offercard)', n):
        return 200, 200
    return 96, 96


ICON_BUTTON = re.compile(r'(b_|br_|b-|m_b-|m_)')  # icons drawn on a button: they carry their word
NO_WORD = {'m_store.png', 'm_b-share.png'}  # the code writes "Store" / "Share" beside these


def images():
    names = set()
    for _, text in sources():
        names.update(re.findall(r'"([A-Za-z0-9_ \-]+\.(?:png|jpg))"', text))
    os.makedirs(os.path.join(OUT, 'all'), exist_ok=True)
    for i, name in enumerate(sorted(names)):
        # distinct hues, dark enough that white and yellow text stay readable on them
        r, g, b = colorsys.hsv_to_rgb((i * 0.618034) % 1.0, 0.7, 0.45 if size_of(name)[0] >= 512 else 0.75)
        w, h = size_of(name)
        rgb = (int(r * 255), int(g * 255), int(b * 255))
        if ICON_BUTTON.match(name) and name not in NO_WORD:
            png_word(os.path.join(OUT, 'all', name), w, h, rgb, word_of(name))
        else:
            png(os.path.join(OUT, 'all', name), w, h, rgb)
    return len(names)


def humanise(field):
    words = field.replace('_', ' ').strip()
    words = re.sub(r'([a-z])([A-Z])', r'\1 \2', words)
    return words[:1].upper() + words[1:].lower() if words.isupper() or '_' in field else words


def text_ids():
    """id -> wording: the literal a StringConstant field is declared with, else its field name."""
    path = os.path.join(SRC, 'com', 'garlevel', 'worldofcricket', 'StringConstant.java')
    text = open(path, encoding='utf-8').read()
    literals = dict(re.findall(r'\b(\w+)\s*=\s*"((?:[^"\\]|\\.)*)"\s*;', text))
    ids = {}
    for field, num in re.findall(r'\b(\w+)\s*=\s*getTextAtId\((\d+)\)', text):
        num = int(num)
        if num not in ids:
            ids[num] = literals.get(field, humanise(field)).encode().decode('unicode_escape')
    top = 0
    for _, src in sources():
        for num in re.findall(r'getTextAtId\((\d+)\)', src):
            top = max(top, int(num))
    return [ids.get(i, 'Text %d' % i) for i in range(top + 1)]


def table(path, languages, columns):
    """LoadText layout, little-endian: language count (1), text count (2), name lengths (1 each),
    names, one 8-byte offset per language (from the start of the text data), all length tables
    (2 bytes per text, per language), then the texts in UTF-16LE."""
    count = len(columns[0])
    names = [l.encode('utf-16-le') for l in languages]
    blocks = [[t.encode('utf-16-le') for t in col] for col in columns]
    out = struct.pack('<BH', len(languages), count) + bytes(len(n) for n in names) + b''.join(names)
    offset = 0
    for block in blocks:
        out += struct.pack('<Q', offset)
        offset += sum(len(t) for t in block)
    for block in blocks:
        out += b''.join(struct.pack('<H', len(t)) for t in block)
    for block in blocks:
        out += b''.join(block)
    with open(path, 'wb') as f:
        f.write(out)


LANGUAGES = ['English', 'Hindi', 'Tamil', 'Telugu', 'Marathi', 'Bengali', 'Kannada']


def texts():
    table(os.path.join(OUT, 'langfile'), ['Language'], [LANGUAGES])
    words = text_ids()
    # English holds the wording; every other language column the same wording tagged with its name ("[Hi] ...")
    table(os.path.join(OUT, 'textfile'), LANGUAGES, [words] + [['[%s] %s' % (l[:2], w) for w in words] for l in LANGUAGES[1:]])
    return len(words)


FONT_COPIES = {'ARIALBD.TTF': 'DejaVuSans-Bold.ttf', 'ARIALN.TTF': 'DejaVuSansCondensed.ttf',
               'IMPACT_0.TTF': 'DejaVuSansCondensed-Bold.ttf'}


def fonts():
    names = set()
    for _, text in sources():
        names.update(re.findall(r'"([A-Za-z0-9_\-]+\.(?:ttf|TTF))"', text))
    for name in sorted(names):
        src = FONT_COPIES.get(name, 'DejaVuSans-Bold.ttf' if 'Bold' in name else 'DejaVuSans.ttf')
        shutil.copyfile(FONTS + src, os.path.join(OUT, name))
    return len(names)


def wav(path):
    frames = 400  # 50 ms of silence
    data = b'\x00\x00' * frames
    with open(path, 'wb') as f:
        f.write(b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt '
                + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 16000, 2, 16) + b'data' + struct.pack('<I', len(data)) + data)


def sounds():
    names = set()
    for _, text in sources():
        names.update(re.findall(r'"([A-Za-z0-9_ \-]+\.(?:ogg|wav|mp3))"', text))
    os.makedirs(os.path.join(OUT, 'sound'), exist_ok=True)
    for name in sorted(names):
        wav(os.path.join(OUT, 'sound', name))
    return len(names)


def players():
    """player_list_new_sequence.json as PlayerManager.ChangePlayer_Online reads it: cricket.teams, one
    object per team key it knows, each holding that team's players from PlayerManager's addPlayer list."""
    text = open(os.path.join(SRC, 'com', 'garlevel', 'worldofcricket', 'players', 'PlayerManager.java'),
                 encoding='utf-8').read()
    keys = re.findall(r'teamObject\.has\("([^"]+)"\)\) \{\s*teamId = (\d+);', text)
    rows = re.findall(r'addPlayer\("([^"]+)",' + r'\s*(\d+),' * 10 + r'\s*(true|false)\);', text)
    names = ('playerSequenceId', 'playerId', 'hand', 'team', 'bowlerType', 'defaultUpgradeLevel', 'batStrength',
             'bowlingSkills', 'playerSkill', 'spinDetails')
    teams = []
    for key, team in keys:
        team_players = []
        for row in rows:
            if row[4] == team:
                p = {'name': row[0]}
                p.update((n, int(v)) for n, v in zip(names, row[1:11]))
                p['inList'] = row[11] == 'true'
                p['bowlerHandType'] = p['bowlerType']
                team_players.append(p)
        teams.append({key: team_players})
    # one player a line
    body = ',\n'.join('{"%s":[\n%s]}' % (k, ',\n'.join(json.dumps(p, separators=(',', ':')) for p in v))
                       for t in teams for k, v in t.items())
    with open(os.path.join(OUT, 'player_list_new_sequence.json'), 'w') as f:
        f.write('{"cricket":{"teams":[\n%s\n]}}\n' % body)
    return sum(len(list(t.values())[0]) for t in teams)


if __name__ == '__main__':
    print('images %d, texts %d, fonts %d, sounds %d, players %d' % (images(), texts(), fonts(), sounds(), players()))
