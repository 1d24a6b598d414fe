#!/usr/bin/env python3
"""Stand-in for the app's API server: accounts, codes, captcha, pet game, friends and watch data.

State is kept in a JSON file; sent SMS and e-mail codes are written to the log; MQTT notices go
out through mosquitto_pub. Settings: settings.json beside this file (or the path in $1).
"""
import base64, hashlib, json, os, random, re, secrets, struct, subprocess, sys, threading, time, zlib
from http.server import ThreadingHTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlparse, parse_qs
import uuid

import aes

HERE = os.path.dirname(os.path.abspath(__file__))
S = json.load(open(sys.argv[1] if len(sys.argv) > 1 else os.path.join(HERE, 'settings.json')))
def path(p): return p if os.path.isabs(p) else os.path.join(HERE, p)
STATE, FILES = path(S['state']), path(S['files'])
DATA = json.loads(open(path(S['data']), encoding='utf-8').read().replace('{base}', S['public_url']))
LOCK = threading.RLock()
FMT = '%Y-%m-%d %H:%M:%S'
def now(): return time.strftime(FMT)
os.makedirs(os.path.dirname(path(S['log'])), exist_ok=True)
LOG = open(path(S['log']), 'a', encoding='utf-8')
def log(*a):
    print(time.strftime(FMT), *a, file=LOG, flush=True)

def load():
    if os.path.exists(STATE):
        return json.load(open(STATE, encoding='utf-8'))
    st = {'seq': 1000, 'users': {}, 'tokens': {}, 'codes': {}, 'captcha': {}, 'verified': {}, 'pets': {}, 'gamers': {}}
    for k in ('themes', 'illustrated', 'notices', 'versions', 'dials', 'levels', 'notes'):
        st[k] = DATA.get(k, [])
    for k in ('friends', 'user_items', 'health', 'sport', 'schedules', 'devices', 'user_themes', 'user_levels'):
        st[k] = []
    return st

ST = load()
def save():
    tmp = STATE + '.tmp'
    json.dump(ST, open(tmp, 'w', encoding='utf-8'), ensure_ascii=False)
    os.replace(tmp, STATE)
def nid():
    ST['seq'] += 1
    return ST['seq']

class Fail(Exception):
    def __init__(self, code, msg):
        self.code, self.msg = code, msg

def ok(data=None, msg='操作成功'):
    r = {'code': 200, 'msg': msg}
    if data is not None:
        r['data'] = data
    return r
def page(q, rows):
    size, num = int(q.get('pageSize', 10)), int(q.get('pageNum', 1))
    return {'code': 200, 'msg': '查询成功', 'total': len(rows), 'rows': rows[(num - 1) * size:num * size]}
def need(cond, msg, code=500):
    if not cond:
        raise Fail(code, msg)

def publish(topic, payload):
    try:
        subprocess.run(['mosquitto_pub', '-h', S['mqtt_host'], '-p', str(S['mqtt_port']), '-t', topic,
                        '-m', json.dumps(payload, ensure_ascii=False)], timeout=5, check=True)
        log('mqtt', topic, payload)
    except (OSError, subprocess.SubprocessError) as e:
        log('mqtt failed', topic, e)

# ---------------------------------------------------------------- accounts
def pw_hash(pw, salt=None):
    salt = salt or secrets.token_hex(8)
    return salt + '$' + hashlib.sha256((salt + pw).encode()).hexdigest()
def pw_ok(user, pw):
    return bool(pw) and pw_hash(pw, user['password'].split('$')[0]) == user['password']
def find_user(name):
    for u in ST['users'].values():
        if name and name in (u['userName'], u.get('phonenumber'), u.get('email')):
            return u
def new_user(name, password=None, email=None, phone=None):
    uid = nid()
    u = {'userId': uid, 'userName': name, 'nickName': name, 'password': pw_hash(password or secrets.token_hex(8)),
         'email': email, 'phonenumber': phone, 'sex': '0', 'status': '0', 'avatar': None, 'height': 0,
         'weight': 0, 'targetStep': 8000, 'targetWeight': 0, 'birthday': None, 'macAddress': None,
         'gamerId': None, 'level': 1, 'maxLevel': 1, 'levelMark': '1', 'levelImage': None, 'petId': None,
         'themeId': None, 'registerTime': now(), 'createdOn': now()}
    ST['users'][str(uid)] = u
    log('user registered', uid, name)
    return u
def public(u):
    return {k: v for k, v in u.items() if k != 'password'}
def issue(u):
    tok = secrets.token_hex(24)
    ST['tokens'][tok] = {'uid': u['userId'], 'issued': time.time()}
    return {'code': 200, 'msg': '登录成功', 'data': {'accessToken': tok}}

def send_code(target, kind, must_exist):
    need(target, '请输入' + ('手机号' if kind == 'sms' else '邮箱'))
    if must_exist:
        need(find_user(target), '账号不存在')
    code = '%06d' % random.randrange(1000000)
    ST['codes'][target] = {'code': code, 'at': time.time()}
    log('%s code to %s: %s' % (kind, target, code))
    return ok(msg='验证码已发送')
def use_code(target, code, keep=False):
    c = ST['codes'].get(target or '')
    good = c and c['code'] == code and time.time() - c['at'] < S['code_ttl']
    if good and not keep:
        del ST['codes'][target]
    return bool(good)

def login(r):
    b = r.body if isinstance(r.body, dict) and r.body else r.form
    name = b.get('userName') or b.get('username')
    pw, code = b.get('password'), b.get('code')
    need(name, '请输入账号')
    if code and re.fullmatch(r'\d{6}', code) and use_code(name, code):
        return issue(find_user(name) or new_user(name, phone=name))
    u = find_user(name)
    need(u and pw_ok(u, pw), '用户不存在/密码错误')
    if S['captcha_login']:
        need(ST['verified'].pop(code or '', None), '验证码校验失败')
    return issue(u)

def check_name(r):
    need(r.q.get('userName'), '用户名不能为空')
    need(not find_user(r.q['userName']), '用户名已存在')
    return ok(msg='用户名可用')
def check_email(r):
    need(r.q.get('email'), '邮箱不能为空')
    need(not find_user(r.q['email']), '邮箱已被注册')
    return ok(msg='邮箱可用')
def register(r):
    b = r.body
    need(b.get('userName') and b.get('password'), '用户名和密码不能为空')
    need(not find_user(b['userName']), '用户名已存在')
    need(not b.get('email') or not find_user(b['email']), '邮箱已被注册')
    need(not b.get('code') or use_code(b.get('email'), b['code']), '验证码错误或已过期')
    new_user(b['userName'], b['password'], email=b.get('email'))
    return ok(msg='注册成功')
def logout(r):
    ST['tokens'].pop(r.token, None)
    return ok(msg='退出成功')
def unregister(r):
    uid = r.uid
    del ST['users'][str(uid)]
    ST['tokens'] = {t: v for t, v in ST['tokens'].items() if v['uid'] != uid}
    for k in ('friends',):
        ST[k] = [f for f in ST[k] if uid not in (f['userId'], f['friendId'])]
    for k in ('user_items', 'health', 'sport', 'schedules', 'devices', 'user_themes', 'user_levels'):
        ST[k] = [x for x in ST[k] if x.get('userId') != uid]
    ST['pets'].pop(str(uid), None)
    ST['gamers'].pop(str(uid), None)
    return ok(msg='账号已注销')
def refresh(r):
    t = ST['tokens'].get(r.token or '')
    if not t or time.time() - t['issued'] > S['refresh_ttl']:
        ST['tokens'].pop(r.token or '', None)
        raise Fail(-2002, '刷新令牌已过期，请重新登录')
    del ST['tokens'][r.token]
    return issue(ST['users'][str(t['uid'])]) | {'msg': '令牌已刷新'}
def current_user(r):
    return {'code': 200, 'msg': '操作成功', 'user': public(r.user)}
PROFILE = ('nickName', 'email', 'phonenumber', 'sex', 'birthday', 'height', 'weight', 'targetStep', 'targetWeight', 'macAddress')
def update_user(r):
    for k in PROFILE:
        if r.body.get(k) is not None:
            r.user[k] = r.body[k]
    return ok(msg='修改成功')
def store(folder, name, data):
    # an upload kept under the files folder; its path there
    rel = folder + '/' + name
    os.makedirs(os.path.join(FILES, folder), exist_ok=True)
    open(os.path.join(FILES, rel), 'wb').write(data)
    return rel
def avatar(r):
    part = r.files.get('avatarfile') or next(iter(r.files.values()), None)
    if not part:
        return {'code': 1, 'msg': '请选择图片'}
    name, data = part
    ext = os.path.splitext(name)[1] or '.png'
    rel = store('avatar', '%s_%d%s' % (r.uid, int(time.time() * 1000), ext), data)
    r.user['avatar'] = S['public_url'] + '/files/' + rel
    return {'code': 200, 'msg': '上传成功', 'imgUrl': r.user['avatar']}
def reset_pwd(r):
    need(r.body.get('password'), '密码不能为空')
    r.user['password'] = pw_hash(r.body['password'])
    return ok(msg='重置成功')
def reset_by_code(r):
    b = r.body
    u = find_user(b.get('userName'))
    need(u, '账号不存在')
    need(b.get('password') and b.get('password') == b.get('confirmPassword'), '两次输入的密码不一致')
    need(use_code(b['userName'], b.get('code')), '验证码错误或已过期')
    u['password'] = pw_hash(b['password'])
    ST['tokens'] = {t: v for t, v in ST['tokens'].items() if v['uid'] != u['userId']}
    return ok(msg='重置成功')
def update_pwd(r):
    need(pw_ok(r.user, r.form.get('oldPassword')), '修改密码失败，旧密码错误')
    need(r.form.get('newPassword'), '新密码不能为空')
    r.user['password'] = pw_hash(r.form['newPassword'])
    return ok(msg='修改成功')
def check_code(r):
    need(use_code(r.form.get('toName'), r.form.get('code'), keep=True), '验证码错误或已过期')
    return ok(msg='验证通过')

# ---------------------------------------------------------------- captcha
def png(w, h, pixel):
    raw = b''.join(b'\0' + b''.join(bytes(pixel(x, y)) for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')
def captcha_get(r):
    if r.body.get('captchaType', 'blockPuzzle') != 'blockPuzzle':
        return {'repCode': '6201', 'repMsg': '仅支持滑块验证码', 'success': False}
    W, H, P = 310, 155, 47
    x, y = random.randint(P + 10, W - P - 5), random.randint(5, H - P - 5)
    bg = lambda i, j: (40 + i * 200 // W, 90 + j * 150 // H, 200 + (i * j) % 50, 255)
    hole = lambda i, j: x <= i < x + P and y <= j < y + P
    orig = png(W, H, lambda i, j: (0, 0, 0, 160) if hole(i, j) else bg(i, j))
    piece = png(P, H, lambda i, j: bg(x + i, j) if y <= j < y + P else (0, 0, 0, 0))
    token, key = secrets.token_hex(16), secrets.token_hex(8)
    ST['captcha'][token] = {'x': x, 'key': key, 'at': time.time()}
    return {'repCode': '0000', 'repMsg': None, 'success': True, 'repData': {
        'originalImageBase64': base64.b64encode(orig).decode(), 'jigsawImageBase64': base64.b64encode(piece).decode(),
        'token': token, 'secretKey': key, 'result': False}}
def captcha_check(r):
    c = ST['captcha'].pop(r.body.get('token', ''), None)
    if not c or time.time() - c['at'] > S['code_ttl']:
        return {'repCode': '6110', 'repMsg': '验证码已失效，请重新获取', 'success': False}
    try:
        plain = aes.decrypt(base64.b64decode(r.body.get('pointJson', '')), c['key'].encode()).decode()
        good = abs(float(json.loads(plain)['x']) - c['x']) <= S['captcha_slack']
    except (ValueError, KeyError, TypeError):
        good = False
    if not good:
        return {'repCode': '6111', 'repMsg': '验证失败', 'success': False}
    ver = base64.b64encode(aes.encrypt((r.body['token'] + '---' + plain).encode(), c['key'].encode())).decode()
    ST['verified'][ver] = time.time()
    return {'repCode': '0000', 'repMsg': None, 'success': True, 'repData': {'token': r.body['token'], 'result': True}}

# ---------------------------------------------------------------- game
def mine(k, uid):
    return [x for x in ST[k] if x.get('userId') == uid]
def pet_of(r):
    p = ST['pets'].get(str(r.uid))
    if not p:
        p = ST['pets'][str(r.uid)] = {'petId': nid(), 'userId': r.uid, 'level': 1, 'maxLevel': 1, 'levelMark': '1',
                                      'emotion': 0, 'growValue': 0, 'workTimes': 0, 'themeId': DATA['themes'][0]['themeId']}
    theme = next((t for t in ST['themes'] if t['themeId'] == p.get('themeId')), {})
    return p | {'thumbnail': theme.get('thumbnail'), 'background': theme.get('background'),
                'levelImage': next((l['levelImage'] for l in ST['levels'] if str(l['level']) == str(p.get('levelMark'))), None)}
def pet_sync(r):
    p = pet_of(r)
    stored = ST['pets'][str(r.uid)]
    for k in ('level', 'maxLevel', 'levelMark', 'emotion', 'growValue', 'themeId', 'macAddress', 'gamerId', 'gamerName', 'levelId'):
        if r.body.get(k) is not None:
            stored[k] = r.body[k]
    for k in ('level', 'maxLevel', 'levelMark', 'themeId', 'petId'):
        r.user[k] = stored.get(k, p.get(k))
    mark = str(stored.get('levelMark'))
    for l in [l for l in ST['levels'] if l['level'] <= int(mark if mark.isdigit() else stored.get('level') or 1)]:
        if not any(x['levelId'] == l['levelId'] for x in mine('user_levels', r.uid)):
            ST['user_levels'].append(l | {'userId': r.uid, 'createdOn': now()})
    return ok(str(stored['petId']))
def pet_theme(r):
    tid = r.body.get('themeId')
    need(any(t['themeId'] == tid for t in ST['themes']), '主题不存在')
    need(any(x['themeId'] == tid for x in mine('user_themes', r.uid)) or theme_free(tid), '尚未拥有该主题')
    pet_of(r)
    ST['pets'][str(r.uid)]['themeId'] = r.user['themeId'] = tid
    return ok(str(tid))
def theme_free(tid):
    return next(t for t in ST['themes'] if t['themeId'] == tid).get('free', False)
def theme_market(r):
    owned = {x['themeId'] for x in mine('user_themes', r.uid)}
    return page(r.q, [t | {'userId': r.uid if t['themeId'] in owned or t.get('free') else None} for t in ST['themes']])
def theme_mine(r):
    owned = {x['themeId'] for x in mine('user_themes', r.uid)}
    return page(r.q, [t | {'userId': r.uid} for t in ST['themes'] if t['themeId'] in owned or t.get('free')])
def levels(r):
    # every level, those the pet reached with the user's id and when
    earned = {x['levelId']: x for x in mine('user_levels', r.uid)}
    return ok([earned.get(l['levelId'], l | {'userId': None}) for l in ST['levels']])
def player(gamer_id):
    # the game's accounts: those of data.json, and those bound with a new id
    return next((g for g in list(ST['gamers'].values()) + DATA.get('players', []) if g['gamerId'] == gamer_id), None)
def gamer_bind(r):
    known = player(r.body.get('gamerId')) if r.body.get('gamerId') else {}
    need(known is not None, '未搜到对应蛋仔派对账号，请重新输入。')
    g = {'gamerId': known.get('gamerId') or secrets.token_hex(8), 'gamerName': known.get('gamerName') or r.body.get('gamerName') or r.user['nickName'],
         'avatar': known.get('avatar') or r.body.get('avatar') or r.user.get('avatar'), 'userId': r.uid, 'step': 0, 'fibreTotal': 0, 'capTotal': 0}
    ST['gamers'][str(r.uid)] = g
    r.user['gamerId'], r.user['nickName'] = g['gamerId'], g['gamerName']
    return ok(g)
def gamer_get(r):
    g = player(r.q['gamerId']) if r.q.get('gamerId') else ST['gamers'].get(str(r.uid))
    need(g, '未搜到对应蛋仔派对账号，请重新输入。' if r.q.get('gamerId') else '尚未绑定勇者')
    return ok({k: g[k] for k in ('gamerId', 'gamerName', 'avatar')})
def gamer_of(r):
    g = ST['gamers'].get(str(r.uid))
    need(g, '尚未绑定勇者')
    return g
def steps(rec):
    # a step record (type 9) from offset 11: blocks of hour, minute, u16 length, then 6-byte entries led by the steps
    d, i, n = base64.b64decode(rec.get('data') or ''), 11, 0
    while len(d) > 15 and d[0] == 9 and i + 4 <= len(d):
        size = d[i + 2] << 8 | d[i + 3]
        n += sum(d[j] << 8 | d[j + 1] for j in range(i + 4, min(i + 4 + size, len(d)) - 5, 6))
        i += 4 + size
    return n
def sync_step(r):
    gamer_of(r)['step'] = sum(steps(h) for h in mine('health', r.uid))
    return ok(msg='同步成功')
def reward_total(r):
    g = gamer_of(r)
    return ok({'gamerId': g['gamerId'], 'fibreTotal': g['fibreTotal'], 'capTotal': g['capTotal']})
def reward(r):
    g = gamer_of(r)
    for k in ('fibreTotal', 'capTotal'):
        n = int(r.body.get(k) or 0)
        need(n >= 0, '奖励数量错误')
        g[k] += n
    return ok(msg='领取成功')

def ill_sets(r):
    rows = ST['illustrated']
    for k in ('enabledFlag', 'freeFlag'):
        if k in r.q:
            rows = [i for i in rows if str(i.get(k)) == r.q[k]]
    return page(r.q, rows)
def item_set(item_id):
    return next(((i, it) for i in ST['illustrated'] for it in i['illustratedItems'] if it['itemId'] == item_id), (None, None))
def my_ill(r):
    rows = []
    for i in ST['illustrated']:
        items = [x for x in mine('user_items', r.uid) if x['illustratedId'] == i['illustratedId']]
        if items:
            rows.append({'illustratedId': i['illustratedId'], 'name': i['name'], 'userIllustratedItems': items})
    return page(r.q, rows)
def my_items(r):
    rows = mine('user_items', r.uid)
    if r.q.get('illustratedId'):
        rows = [x for x in rows if str(x['illustratedId']) == r.q['illustratedId']]
    return page(r.q, rows)
def add_item(uid, item_id, total=1):
    i, it = item_set(item_id)
    need(it, '图鉴碎片不存在')
    x = next((x for x in mine('user_items', uid) if x['itemId'] == item_id), None)
    if x:
        x['total'] += total
    else:
        x = {'id': nid(), 'userId': uid, 'itemId': item_id, 'illustratedId': i['illustratedId'], 'name': it['name'],
             'fileName': it['fileName'], 'thumbnail': it['fileUrl'], 'total': total, 'used': 0}
        ST['user_items'].append(x)
    return x
def my_item(r):
    x = next((x for x in mine('user_items', r.uid) if x['itemId'] == r.body.get('itemId') or x['id'] == r.body.get('id')), None)
    need(x, '未拥有该图鉴碎片')
    return x
def item_use(r):
    x = my_item(r)
    need(x['total'] > 0, '数量不足')
    x['total'] -= 1
    x['used'] += 1
    return ok(msg='使用成功')
def item_share(r):
    x = my_item(r)
    need(x['total'] > 0, '数量不足')
    to = r.body.get('userId')
    need(to and str(to) in ST['users'] and to != r.uid, '分享对象不存在')
    x['total'] -= 1
    add_item(to, x['itemId'])
    publish('illustrated/update/%s' % to, {'itemId': x['itemId'], 'fromUserId': r.uid})
    publish('message/%s/%s' % (to, '图鉴分享'), {'msg': '%s 分享给您一个图鉴碎片' % r.user['nickName']})
    return ok(msg='分享成功')
def item_del(r):
    x = my_item(r)
    ST['user_items'].remove(x)
    return ok(msg='删除成功')
def items_add(r):
    out = [add_item(r.uid, b['itemId'], int(b.get('total') or 1)) for b in r.body]
    publish('illustrated/update/%s' % r.uid, {'count': len(out)})
    return ok(out)
def items_sync(r):
    for b in r.body:
        x = next((x for x in mine('user_items', r.uid) if x['itemId'] == b.get('itemId')), None)
        if x is None:
            x = add_item(r.uid, b['itemId'], 0)
        x['total'] = int(b.get('total') if b.get('total') is not None else x['total'])
    return ok(msg='同步成功')

# ---------------------------------------------------------------- friends, notes, notices
def friend_row(f):
    u = ST['users'].get(str(f['friendId']))
    if not u:
        return None
    pet = ST['pets'].get(str(u['userId']), {})
    return {k: u.get(k) for k in ('userId', 'nickName', 'avatar', 'gamerId', 'macAddress', 'birthday', 'sex', 'height', 'weight', 'targetStep', 'level', 'maxLevel', 'levelMark', 'levelImage', 'petId', 'themeId')} | \
        {'friendId': u['userId'], 'step': ST['gamers'].get(str(u['userId']), {}).get('step', 0), 'themeId': pet.get('themeId', u.get('themeId')),
         'blackedFlag': f['blackedFlag'], 'delFlag': f['delFlag'], 'liftFlag': f['liftFlag']}
def friends_of(uid):
    return [f for f in ST['friends'] if f['userId'] == uid]
def list_friends(r):
    rows = [f for f in friends_of(r.uid) if str(f['blackedFlag']).lower() == r.q.get('blackedFlag', 'false')
            and ('delFlag' not in r.q or str(f['delFlag']).lower() == r.q['delFlag'])]
    return page(r.q, [x for x in map(friend_row, rows) if x])
def list_lift(r):
    rows = [f for f in friends_of(r.uid) if not f['delFlag'] and str(f['liftFlag']).lower() == r.q.get('liftFlag', 'true')]
    return page(r.q, [x for x in map(friend_row, rows) if x])
def link(a, b):
    f = next((f for f in friends_of(a) if f['friendId'] == b), None)
    if not f:
        f = {'userId': a, 'friendId': b, 'blackedFlag': False, 'delFlag': False, 'liftFlag': False, 'createdOn': now()}
        ST['friends'].append(f)
    f['delFlag'] = False
    return f
def sync_friends(r):
    for b in r.body:
        other = ST['users'].get(str(b.get('firendId'))) or next((u for u in ST['users'].values() if b.get('gamerId') and u.get('gamerId') == b['gamerId']), None) \
            or next((u for u in ST['users'].values() if b.get('macAddress') and u.get('macAddress') == b['macAddress']), None)
        if not other or other['userId'] == r.uid:
            continue
        o = other['userId']
        new = not any(f['friendId'] == o and not f['delFlag'] for f in friends_of(r.uid))
        f = link(r.uid, o)
        link(o, r.uid)
        if new:
            publish('friend/update/%s' % o, {'friendId': r.uid})
            publish('message/%s/%s' % (o, '新朋友'), {'msg': '%s 和您成为了好友' % r.user['nickName']})
        if b.get('liftFlag') is not None:
            f['liftFlag'] = bool(b['liftFlag'])
            if b['liftFlag']:
                publish('lift/%s' % o, {'friendId': r.uid, 'name': r.user['nickName'], 'gamerId': r.user.get('gamerId'),
                                         'level': r.user.get('level') or 1, 'themeId': str(r.user.get('themeId') or ''),
                                         'macAddress': r.user.get('macAddress'), 'lift': True, 'add': b.get('addFlag', True) is not False})
    return ok([x for x in map(friend_row, [f for f in friends_of(r.uid) if not f['delFlag']]) if x])
def delete_friends(r):
    for fid in r.body:
        for f in ST['friends']:
            if (f['userId'], f['friendId']) in ((r.uid, fid), (fid, r.uid)):
                f['delFlag'] = True
        publish('friend/update/%s' % fid, {'friendId': r.uid})
    return ok(msg='删除成功')
def notes(r):
    rows = [n for n in ST['notes'] if str(n.get('noteType')) == r.q.get('noteType', str(n.get('noteType')))]
    return ok(page(r.q, rows)['rows'])
def notices(r):
    return ok(page(r.q, sorted(ST['notices'], key=lambda n: n['createdOn'], reverse=True))['rows'])

# ---------------------------------------------------------------- watch
def device_of(mac):
    return next((d for d in ST['devices'] if d['macAddress'] == mac), None)
def device_sync(r):
    mac = r.body.get('macAddress')
    need(mac, '设备地址不能为空')
    d = device_of(mac)
    if d and d['userId'] != r.uid:  # taken over: the next check tells the new owner once
        ST['users'].get(str(d['userId']), {})['macAddress'] = None
        d.update({'userId': r.uid, 'takenFrom': d['userId']})
    if not d:
        d = {'deviceId': nid(), 'macAddress': mac, 'userId': r.uid, 'createdOn': now()}
        ST['devices'].append(d)
    d.update({k: r.body[k] for k in ('deviceName', 'version') if r.body.get(k)})
    r.user['macAddress'] = mac
    return ok(d)
def device_check(r):
    d = device_of(r.body.get('macAddress'))
    taken = bool(d) and d['userId'] == r.uid and d.pop('takenFrom', None) is not None
    return ok({'binding': bool(d), 'self': bool(d) and d['userId'] == r.uid and not taken})
def device_unbind(r):
    d = device_of(r.body.get('macAddress'))
    need(d and d['userId'] == r.uid, '设备未绑定到当前用户')
    ST['devices'].remove(d)
    if r.user.get('macAddress') == d['macAddress']:
        r.user['macAddress'] = None
    # the game account goes with the watch (the app clears it too)
    if ST['gamers'].pop(str(r.uid), None):
        r.user['gamerId'] = None
    return ok(d)
def sync_records(kind, keys):
    def handler(r):
        have = {tuple(x.get(k) for k in keys) for x in mine(kind, r.uid)}
        for b in r.body:
            key = tuple(b.get(k) for k in keys)
            if key not in have:
                ST[kind].append(b | {'id': nid(), 'userId': r.uid, 'createdOn': now()})
                have.add(key)
        return ok(mine(kind, r.uid))
    return handler
def in_range(rows, field, start, end):
    return [x for x in rows if (start is None or int(x.get(field) or 0) >= int(start)) and (end is None or int(x.get(field) or 0) <= int(end))]
def health_list(r):
    return page({'pageSize': 10 ** 6}, in_range(mine('health', r.uid), 'time', r.q.get('startTime'), r.q.get('endTime')))
def sport_list(r):
    return page({'pageSize': 10 ** 6}, in_range(mine('sport', r.uid), 'startTime', r.q.get('start'), r.q.get('end')))
SCHED = ('scheduleName', 'scheduleAddress', 'scheduleType', 'alarm', 'alarmDay', 'alarmHour', 'alarmMinute', 'alarmMode',
         'alarmType', 'bellIndex', 'timeUtc', 'startTime', 'endTime')
def sched_rows(r):
    return [s for s in mine('schedules', r.uid) if not s.get('delFlag')]
def sched_list(r):
    rows = sched_rows(r)
    fmt = lambda ms: time.strftime(FMT, time.localtime(int(ms) / 1000))
    if r.q.get('start'):
        rows = [s for s in rows if (s.get('endTime') or '') >= fmt(r.q['start'])]
    if r.q.get('end'):
        rows = [s for s in rows if (s.get('startTime') or '') <= fmt(r.q['end'])]
    return page(r.q, rows)
def sched_add(r):
    s = {k: r.body.get(k) for k in SCHED} | {'scheduleId': nid(), 'userId': r.uid, 'delFlag': 0}
    need(s['scheduleName'], '日程名称不能为空')
    ST['schedules'].append(s)
    return ok(s)
def sched_find(r, sid):
    s = next((s for s in sched_rows(r) if s['scheduleId'] == sid), None)
    need(s, '日程不存在')
    return s
def sched_edit(r):
    s = sched_find(r, r.body.get('scheduleId'))
    s.update({k: r.body[k] for k in SCHED if r.body.get(k) is not None})
    return ok(s)
def sched_remove(r, sid):
    sched_find(r, int(sid))['delFlag'] = 1
    return ok(msg='删除成功')
def sched_sync(r):
    for b in r.body:
        s = next((s for s in mine('schedules', r.uid) if b.get('scheduleId') and s['scheduleId'] == b['scheduleId']), None)
        if s is None:
            s = {'scheduleId': nid(), 'userId': r.uid}
            ST['schedules'].append(s)
        s.update({k: b.get(k) for k in SCHED} | {'delFlag': b.get('delFlag') or 0})
    return ok(sched_rows(r))
def dials(r):
    rows = [d for d in ST['dials'] if d.get('userId') in (None, r.uid)]
    for k in ('uuid', 'platformName'):
        if r.q.get(k):
            rows = [d for d in rows if d.get(k) == r.q[k]]
    if 'systemFlag' in r.q:
        rows = [d for d in rows if (d.get('userId') is None) == (r.q['systemFlag'] == '1')]
    return page(r.q, rows)
def dials_by_uuid(r):
    want = set(sum((v.split(',') for v in r.qs.get('uuids', [])), []))
    return ok([d for d in ST['dials'] if d['uuid'] in want and d.get('userId') in (None, r.uid)])
def dial_upload(r):
    need(r.files, '请选择表盘文件')
    name, data = r.files.get('file') or next(iter(r.files.values()))
    rel = store('dial', '%s_%d_%s' % (r.uid, int(time.time() * 1000), os.path.basename(name)), data)
    f = r.form
    url = S['public_url'] + '/files/' + rel
    # a face gets a UUID (the watch keeps faces by UUID); an uploaded picture is its own thumbnail
    d = {'dialId': nid(), 'userId': r.uid, 'uuid': f.get('uuid') or str(uuid.uuid4()), 'dialName': f.get('dialName') or name,
         'platformName': f.get('platformName'), 'version': f.get('version'), 'remark': f.get('remark'),
         'dialUrl': url, 'thumbnailUrl': f.get('thumbnailUrl') or url, 'createdOn': now(), 'updatedOn': now()}
    ST['dials'].append(d)
    return ok(d)
def dial_del(r, did):
    d = next((d for d in ST['dials'] if d['dialId'] == int(did) and d.get('userId') == r.uid), None)
    need(d, '表盘不存在')
    ST['dials'].remove(d)
    return ok(msg='删除成功')
def vnum(v):
    return [int(x) for x in re.findall(r'\d+', v or '0')]
def get_version(r):
    f = r.form
    rows = [v for v in ST['versions'] if v['platformName'] == f.get('platformName', 'android') and vnum(v['version']) > vnum(f.get('version'))]
    if not rows:
        return {'code': 404, 'msg': '已是最新版本'}
    v = max(rows, key=lambda v: vnum(v['version']))
    p = os.path.join(FILES, v['file'])
    data = open(p, 'rb').read() if os.path.exists(p) else b''
    return {'code': 200, 'msg': '查询成功', 'version': v['version'], 'fileName': os.path.basename(v['file']),
            'fileUrl': S['public_url'] + '/files/' + v['file'], 'fileSize': len(data), 'fileHash': hashlib.md5(data).hexdigest(),
            'slogan': v.get('slogan'), 'foredUpdateStatus': v.get('forced', 0)}
def version_publish(r):
    # the back office (no sign-in here) publishing a release: its file, platform, version, notes and forced or not;
    # it replaces a release of the same platform and version
    f = r.form
    need(r.files and f.get('platformName') and f.get('version'), '请选择文件')
    name, data = r.files.get('file') or next(iter(r.files.values()))
    rel = store('published', '%s-%s-%s' % (f['platformName'], f['version'], os.path.basename(name)), data)
    ST['versions'] = [v for v in ST['versions'] if (v['platformName'], v['version']) != (f['platformName'], f['version'])]
    v = {'id': nid(), 'platformName': f['platformName'], 'version': f['version'], 'file': rel, 'slogan': f.get('slogan'),
         'forced': int(f.get('forced') or 0)}
    ST['versions'].append(v)
    return ok(v)
def version_withdraw(r):
    # a release withdrawn, with its file
    for v in [v for v in ST['versions'] if v.get('id') == int(r.q['id'])]:
        ST['versions'].remove(v)
        if os.path.exists(os.path.join(FILES, v['file'])):
            os.remove(os.path.join(FILES, v['file']))
    return ok(msg='删除成功')

OPEN = {'/api/login', '/api/check/username', '/api/check/email', '/api/account/register', '/api/refresh',
        '/api/sender/sms/code', '/api/sender/sms/getcode', '/api/sender/email/code', '/api/sender/email/getcode',
        '/api/sender/checkcode', '/api/captcha/get', '/api/captcha/check', '/api/system/user/resetPwdByCode',
        '/api/equipment/appversion/getVersion', '/api/equipment/appversion'}
ROUTES = {
    ('POST', '/api/login'): login, ('GET', '/api/check/username'): check_name, ('GET', '/api/check/email'): check_email,
    ('POST', '/api/account/register'): register, ('POST', '/api/logout'): logout, ('POST', '/api/unregister'): unregister,
    ('POST', '/api/refresh'): refresh, ('GET', '/api/currentUser'): current_user,
    ('PUT', '/api/system/user/profile'): update_user, ('POST', '/api/system/user/profile/avatar'): avatar,
    ('PUT', '/api/system/user/resetPwd'): reset_pwd, ('PUT', '/api/system/user/resetPwdByCode'): reset_by_code,
    ('PUT', '/api/system/user/profile/updatePwd'): update_pwd,
    ('POST', '/api/sender/sms/code'): lambda r: send_code(r.body.get('mobile'), 'sms', False),
    ('POST', '/api/sender/sms/getcode'): lambda r: send_code(r.body.get('mobile'), 'sms', True),
    ('POST', '/api/sender/email/code'): lambda r: send_code(r.body.get('email'), 'email', False),
    ('POST', '/api/sender/email/getcode'): lambda r: send_code(r.body.get('email'), 'email', True),
    ('POST', '/api/sender/checkcode'): check_code,
    ('POST', '/api/captcha/get'): captcha_get, ('POST', '/api/captcha/check'): captcha_check,
    ('GET', '/api/friendship/mine/list'): list_friends, ('GET', '/api/friendship/mine/liftlist'): list_lift,
    ('POST', '/api/friendship/sync'): sync_friends, ('POST', '/api/friendship/delete'): delete_friends,
    ('GET', '/api/system/note/mine/list'): notes, ('GET', '/api/system/notice/mine/list'): notices,
    ('GET', '/api/system/userillustrated/list'): my_ill, ('GET', '/api/system/userillustrated/fragment/list'): my_items,
    ('POST', '/api/system/userillustrated/fragment/use'): item_use, ('POST', '/api/system/userillustrated/fragment/share'): item_share,
    ('DELETE', '/api/system/userillustrated/fragment/del'): item_del, ('GET', '/api/system/illustrated/mine/list'): ill_sets,
    ('GET', '/api/market/theme/list'): theme_market, ('GET', '/api/user/theme/mine'): theme_mine,
    ('POST', '/api/system/userillustrated/fragment/sync'): items_sync, ('POST', '/api/system/userillustrated/fragment/addlist'): items_add,
    ('GET', '/api/system/level/mine/list'): levels, ('POST', '/api/user/game/bind'): gamer_bind, ('GET', '/api/user/game'): gamer_get,
    ('POST', '/api/user/game/syncstep'): sync_step, ('GET', '/api/user/reward/total'): reward_total, ('POST', '/api/user/game/reward'): reward,
    ('POST', '/api/system/pet/sync'): pet_sync, ('GET', '/api/system/pet/mine'): lambda r: ok(pet_of(r)),
    ('POST', '/api/system/pet/synctheme'): pet_theme,
    ('POST', '/api/system/device/sync'): device_sync, ('POST', '/api/system/device/check'): device_check,
    ('POST', '/api/system/device/unbind'): device_unbind,
    ('POST', '/api/user/health/sync'): sync_records('health', ('type', 'time')), ('POST', '/api/user/sport/sync'): sync_records('sport', ('type', 'startTime')),
    ('GET', '/api/user/health/mine/list'): health_list, ('GET', '/api/user/sport/mine/list'): sport_list,
    ('POST', '/api/system/schedule/sync'): sched_sync, ('GET', '/api/system/schedule/mine'): sched_list,
    ('POST', '/api/system/schedule/mine/add'): sched_add, ('PUT', '/api/system/schedule/mine/edit'): sched_edit,
    ('PUT', '/api/system/schedule/mine/remove/{}'): sched_remove,
    ('POST', '/api/equipment/appversion/getVersion'): get_version,
    ('POST', '/api/equipment/appversion'): version_publish, ('DELETE', '/api/equipment/appversion'): version_withdraw,
    ('GET', '/api/market/dial/mine/list'): dials, ('GET', '/api/market/dial/listByUuids'): dials_by_uuid,
    ('PUT', '/api/market/dial/delmine/{}'): dial_del, ('POST', '/api/market/dial/upload'): dial_upload,
}

def multipart(ctype, body):
    boundary = re.search(r'boundary="?([^";]+)', ctype).group(1).encode()
    files, form = {}, {}
    for part in body.split(b'--' + boundary)[1:-1]:
        head, _, data = part.strip(b'\r\n').partition(b'\r\n\r\n')
        h = head.decode('utf-8', 'replace')
        name = re.search(r'name="([^"]*)"', h).group(1)
        fn = re.search(r'filename="([^"]*)"', h)
        if fn:
            files[name] = (fn.group(1), data)
        else:
            form[name] = data.decode()
    return files, form

class Req:
    pass

class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def log_message(self, fmt, *args):
        log('http', fmt % args)

    def reply(self, status, body, ctype='application/json; charset=utf-8'):
        data = body if isinstance(body, bytes) else json.dumps(body, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def handle_any(self):
        u = urlparse(self.path)
        if self.command == 'GET' and u.path.startswith('/files/'):
            p = os.path.realpath(os.path.join(FILES, u.path[7:]))
            if p.startswith(os.path.realpath(FILES) + os.sep) and os.path.isfile(p):
                return self.reply(200, open(p, 'rb').read(), 'application/octet-stream')
            return self.reply(404, {'code': 404, 'msg': '文件不存在'})
        r = Req()
        r.qs = parse_qs(u.query)
        r.q = {k: v[-1] for k, v in r.qs.items()}
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        ctype = self.headers.get('Content-Type', '')
        r.body, r.form, r.files = {}, {}, {}
        if 'json' in ctype and raw:
            r.body = json.loads(raw)
        elif 'form-urlencoded' in ctype:
            r.form = {k: v[-1] for k, v in parse_qs(raw.decode()).items()}
        elif 'multipart' in ctype:
            r.files, r.form = multipart(ctype, raw)
        if u.path == '/api/equipment/appversion/getVersion' and not r.form:
            r.form = r.q
        auth = self.headers.get('Authorization', '')
        r.token = auth[7:] if auth.startswith('Bearer ') else None
        route, args = ROUTES.get((self.command, u.path)), ()
        if not route:
            m = re.fullmatch(r'(.*/)(\w+)', u.path)
            if m and (self.command, m.group(1) + '{}') in ROUTES:
                route, args = ROUTES[(self.command, m.group(1) + '{}')], (m.group(2),)
        if not route:
            return self.reply(404, {'code': 404, 'msg': '接口不存在'})
        with LOCK:
            try:
                if u.path not in OPEN:
                    t = ST['tokens'].get(r.token or '')
                    if not t or time.time() - t['issued'] > S['token_ttl'] or str(t['uid']) not in ST['users']:
                        raise Fail(401, '令牌已过期，请重新登录')
                    r.uid, r.user = t['uid'], ST['users'][str(t['uid'])]
                elif r.token in ST['tokens'] and str(ST['tokens'][r.token]['uid']) in ST['users']:
                    r.uid = ST['tokens'][r.token]['uid']
                    r.user = ST['users'][str(r.uid)]
                out = route(r, *args)
                save()
            except Fail as e:
                out = {'code': e.code, 'msg': e.msg}
            except (ValueError, KeyError, TypeError, AttributeError) as e:
                log('bad request', u.path, repr(e))
                out = {'code': 500, 'msg': '请求参数错误'}
        self.reply(200, out)

    do_GET = do_POST = do_PUT = do_DELETE = handle_any


if __name__ == '__main__':
    os.makedirs(FILES, exist_ok=True)
    srv = ThreadingHTTPServer((S['host'], S['port']), Handler)
    log('server on %s:%d' % (S['host'], S['port']))
    srv.serve_forever()
